package com.google.android.gms.internal.ads;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

/**
 * The app's binding of item_photo_rotation, under the name R8 gave it: n is the root, o the card
 * (the same view) and p the rotation icon.
 */
public final class dg2 {
    public final CardView n;
    public final CardView o;
    public final AppCompatImageView p;

    public dg2(CardView n, CardView o, AppCompatImageView p) {
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
