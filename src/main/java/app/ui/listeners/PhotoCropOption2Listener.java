/*
 * Handles a click on the second crop option. It mirrors PhotoCropOption1Listener with the styles
 * swapped, so after either click exactly one option shows the gradient, and it stores 2 in
 * selectedCropType.
 */
package app.ui.listeners;

import android.view.View;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;
import databinding.DialogPhotoCropBinding;

public final class PhotoCropOption2Listener implements View.OnClickListener {
    public final ActivityWidgetSetting activity;
    public final DialogPhotoCropBinding dialogPhotoCropBinding;

    public PhotoCropOption2Listener(ActivityWidgetSetting activity, DialogPhotoCropBinding dialogPhotoCropBinding) {
        this.activity = activity;
        this.dialogPhotoCropBinding = dialogPhotoCropBinding;
    }

    @Override
    public void onClick(View v) {
        activity.applyCropButtonStyles(dialogPhotoCropBinding,
                R.drawable.bg_rect_light_8, R.color.colorTextBody,
                R.drawable.bg_rect_gradient_8, R.color.colorTextWhite);
        activity.selectedCropType = 2;
    }
}
