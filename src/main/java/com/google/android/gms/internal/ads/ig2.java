package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The app's binding of activity_photo_shapes, under the name R8 gave it: a is the root, b the Done
 * button, c the banner frame and d the shape list.
 */
public final class ig2 {
    public final ConstraintLayout a;
    public final MaterialButton b;
    public final FrameLayout c;
    public final RecyclerView d;

    public ig2(ConstraintLayout a, MaterialButton b, FrameLayout c, RecyclerView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
