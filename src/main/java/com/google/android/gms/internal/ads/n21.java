package com.google.android.gms.internal.ads;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The app's binding of item_photo_shapes, under the name R8 gave it: a is the root, b clItemShape,
 * c imgPhotoShape and d tvPhotoShape.
 */
public final class n21 {
    public final ConstraintLayout a;
    public final ConstraintLayout b;
    public final AppCompatImageView c;
    public final AppCompatTextView d;

    public n21(ConstraintLayout a, ConstraintLayout b, AppCompatImageView c, AppCompatTextView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
