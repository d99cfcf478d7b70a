/*
 * Handles a click on the first option of the photo-crop dialog. It gives this option the gradient
 * background with white text and the other option the light background with body text, then
 * records crop type 1 on the activity.
 */
package app.ui.listeners;

import android.view.View;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;
import databinding.DialogPhotoCropBinding;

public final class PhotoCropOption1Listener implements View.OnClickListener {
    public final ActivityWidgetSetting activity;
    public final DialogPhotoCropBinding dialogPhotoCropBinding;

    public PhotoCropOption1Listener(ActivityWidgetSetting activity, DialogPhotoCropBinding dialogPhotoCropBinding) {
        this.activity = activity;
        this.dialogPhotoCropBinding = dialogPhotoCropBinding;
    }

    @Override
    public void onClick(View v) {
        // The first drawable and color pair gets the gradient style here; PhotoCropOption2Listener
        // passes the same two pairs in swapped order.
        activity.applyCropButtonStyles(dialogPhotoCropBinding,
                R.drawable.bg_rect_gradient_8, R.color.colorTextWhite,
                R.drawable.bg_rect_light_8, R.color.colorTextBody);
        // Set after styling; 1 is the value read back as the chosen crop type.
        activity.selectedCropType = 1;
    }
}
