/*
 * Reacts to a click on the first interval choice by restyling all six interval buttons through the
 * activity, then storing the choice on that activity.
 */
package app.ui.listeners;

import android.view.View;

import databinding.DialogPhotoIntervalBinding;
import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * Handles the first interval button: highlights it and records selectedInterval 1.
 */
public final class IntervalOption1ClickListener implements View.OnClickListener {

    public final ActivityWidgetSetting activity;

    public final DialogPhotoIntervalBinding dialogPhotoIntervalBinding;

    public IntervalOption1ClickListener(ActivityWidgetSetting activity, DialogPhotoIntervalBinding dialogPhotoIntervalBinding) {
        this.activity = activity;
        this.dialogPhotoIntervalBinding = dialogPhotoIntervalBinding;
    }

    @Override
    public final void onClick(View view) {
        int selectedBg = R.drawable.bg_rect_gradient_8;
        int selectedText = R.color.colorTextWhite;
        int unselectedBg = R.drawable.bg_rect_light_8;
        int unselectedText = R.color.colorTextBody;
        // The six background and text pairs after the binding follow button order, so only the
        // first pair gets the gradient and white text; pair N must match selectedInterval N.
        activity.applyIntervalButtonStyles(dialogPhotoIntervalBinding, selectedBg, selectedText, unselectedBg, unselectedText, unselectedBg, unselectedText, unselectedBg, unselectedText, unselectedBg, unselectedText, unselectedBg, unselectedText);
        activity.selectedInterval = 1;
    }
}
