package app.ui.listeners;

import android.widget.SeekBar;

import c9.Intrinsics;
import databinding.DialogOpacityBinding;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * Copies seek bar progress into the dialog label and the activity's spaceRadius. Touch start and
 * stop do nothing beyond the parameter check.
 */
public final class FontPointSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DialogOpacityBinding dialogOpacityBinding;

    public final ActivityWidgetSetting activity;

    public FontPointSeekBarListener(DialogOpacityBinding dialogOpacityBinding, ActivityWidgetSetting activity) {
        this.dialogOpacityBinding = dialogOpacityBinding;
        this.activity = activity;
    }
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // No scaling is applied: progress 12 shows "12pt" and sets spaceRadius to 12.
        this.dialogOpacityBinding.valueText.setText(progress + "pt");
        this.activity.spaceRadius = progress;
    }
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
