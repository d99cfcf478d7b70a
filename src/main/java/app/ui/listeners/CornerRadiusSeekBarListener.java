/*
 * Keeps the border dialog's corner label and the settings activity's selectedCornerRadius equal to
 * the seek bar's progress. Every change rewrites both, including changes set in code, because
 * fromUser is not read. No scaling or clamping happens here, so the stored value always lies
 * within the bar's own range.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;
import databinding.DialogPhotoBorderBinding;

public final class CornerRadiusSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DialogPhotoBorderBinding borderBinding;
    public final ActivityWidgetSetting setting;

    public CornerRadiusSeekBarListener(DialogPhotoBorderBinding borderBinding, ActivityWidgetSetting setting) {
        this.borderBinding = borderBinding;
        this.setting = setting;
    }

    /**
     * Shows progress as a percent label, for example 40 becomes "40%", and stores that same value
     * in selectedCornerRadius.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        borderBinding.tvCornerRadius.setText(progress + "%");
        setting.selectedCornerRadius = progress;
    }

    /**
     * Touch start and stop need no work, since the value is already saved on each change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
