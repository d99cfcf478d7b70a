/*
 * Keeps the border dialog's spacing label and the settings activity's selectedSpaceRadius equal to
 * the bar's progress. Both are updated on every change, whether it comes from touch or from code,
 * because fromUser is not read.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import databinding.DialogPhotoBorderBinding;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * Copies seek bar progress into the dialog label and the activity's selectedSpaceRadius. Touch
 * start and stop do nothing.
 */
public final class SpaceRadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DialogPhotoBorderBinding borderBinding;

    /**
     * Its selectedSpaceRadius always holds the latest progress. Nothing here clamps the value, so
     * its range is exactly the seek bar's.
     */
    public final ActivityWidgetSetting activity;

    public SpaceRadiusSeekBarListener(DialogPhotoBorderBinding borderBinding, ActivityWidgetSetting activity) {
        this.borderBinding = borderBinding;
        this.activity = activity;
    }
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // No scaling is applied: progress 12 shows "12pt" and sets selectedSpaceRadius to 12.
        this.borderBinding.tvSpaceRadius.setText(progress + "pt");
        this.activity.selectedSpaceRadius = progress;
    }
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }
    /**
     * Nothing is deferred to touch end, so a value set in code is stored just like one the user
     * drags to.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
