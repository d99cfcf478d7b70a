package app.ui.listeners;

import android.view.View;

import databinding.DialogPhotoIntervalBinding;
import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * Handles the second interval button: highlights it and records selectedInterval 2.
 */
public final class IntervalOption2ClickListener implements View.OnClickListener {

    public final ActivityWidgetSetting activity;

    public final DialogPhotoIntervalBinding dialogPhotoIntervalBinding;

    public IntervalOption2ClickListener(ActivityWidgetSetting activity, DialogPhotoIntervalBinding dialogPhotoIntervalBinding) {
        this.activity = activity;
        this.dialogPhotoIntervalBinding = dialogPhotoIntervalBinding;
    }

    @Override
    public final void onClick(View view) {
        int unselectedBg = R.drawable.bg_rect_light_8;
        int unselectedText = R.color.colorTextBody;
        int selectedBg = R.drawable.bg_rect_gradient_8;
        int selectedText = R.color.colorTextWhite;
        // The six pairs after the binding follow button order, so only the second pair carries the
        // gradient and colorTextWhite. Buttons 1 and 3–6 get bg_rect_light_8 with colorTextBody;
        // pair N must match selectedInterval N.
        activity.applyIntervalButtonStyles(dialogPhotoIntervalBinding, unselectedBg, unselectedText, selectedBg, selectedText, unselectedBg, unselectedText, unselectedBg, unselectedText, unselectedBg, unselectedText, unselectedBg, unselectedText);
        activity.selectedInterval = 2;
    }
}
