package app.ui.listeners;

import android.widget.SeekBar;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;
import photo.widget.widgetsmith.homescreen.widget.databinding.DialogOpacityBinding;

public final class OpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DialogOpacityBinding opacityBinding;
    public final ActivityWidgetSetting setting;

    public OpacitySeekBarListener(DialogOpacityBinding opacityBinding, ActivityWidgetSetting setting) {
        this.opacityBinding = opacityBinding;
        this.setting = setting;
    }

    /**
     * Shows progress as a percent label, for example 40 becomes "40%", and stores that same value
     * in cornerRadius.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        opacityBinding.percentText.setText(progress + "%");
        setting.cornerRadius = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
