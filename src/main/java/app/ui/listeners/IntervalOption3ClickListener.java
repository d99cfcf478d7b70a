package app.ui.listeners;

import android.view.View;

import databinding.DialogPhotoIntervalBinding;
import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * Handles the third interval button: highlights it and records selectedInterval 3.
 */
public final class IntervalOption3ClickListener implements View.OnClickListener {

    public final ActivityWidgetSetting activity;

    public final DialogPhotoIntervalBinding dialogPhotoIntervalBinding;

    public IntervalOption3ClickListener(ActivityWidgetSetting activity, DialogPhotoIntervalBinding dialogPhotoIntervalBinding) {
        this.activity = activity;
        this.dialogPhotoIntervalBinding = dialogPhotoIntervalBinding;
    }

    @Override
    public final void onClick(View view) {
        int unselectedBg = R.drawable.bg_rect_light_8;
        int unselectedText = R.color.colorTextBody;
        // Only the third of the six background and text pairs gets the gradient and
        // colorTextWhite. Every other button gets bg_rect_light_8 with colorTextBody, so the pair
        // position must match selectedInterval 3.
        activity.applyIntervalButtonStyles(dialogPhotoIntervalBinding, unselectedBg, unselectedText, unselectedBg, unselectedText, R.drawable.bg_rect_gradient_8, R.color.colorTextWhite, unselectedBg, unselectedText, unselectedBg, unselectedText, unselectedBg, unselectedText);
        activity.selectedInterval = 3;
    }
}
