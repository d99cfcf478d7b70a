package com.google.android.gms.internal.ads;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import android.widget.TextView;

import photo.widget.widgetsmith.homescreen.widget.R;

/**
 * The app's binding of dialog_alert, under the name R8 gave it: n is the root, o_2 the OK button
 * and p the message.
 */
public final class ke1 {
    public final ConstraintLayout n;
    public final MaterialButton o_2;
    public final TextView p;

    public ke1(ConstraintLayout n, MaterialButton o_2, TextView p) {
        this.n = n;
        this.o_2 = o_2;
        this.p = p;
    }

    /** Inflates dialog_alert without a parent. */
    public static ke1 a(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_alert, null, false);
        return new ke1((ConstraintLayout) view, view.findViewById(R.id.tvAlertOk), view.findViewById(R.id.tvAlertMessage));
    }
}
