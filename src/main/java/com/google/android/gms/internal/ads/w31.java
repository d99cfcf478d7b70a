package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app's binding of item_widget, under the name R8 gave it: n is the root, o cvWidgetItem,
 * p imgWidgetPreview, q tvWidgetCount and r tvWidgetName.
 */
public final class w31 {
    public final ConstraintLayout n;
    public final CardView o;
    public final ImageView p;
    public final TextView q;
    public final TextView r;

    public w31(ConstraintLayout n, CardView o, ImageView p, TextView q, TextView r) {
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
    }
}
