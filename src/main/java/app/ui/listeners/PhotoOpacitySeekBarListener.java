/*
 * Keeps the opacity dialog's label and the settings activity's selectedOpacity in step with the
 * seek bar. This happens on every change, including ones set in code, since fromUser is not read.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import databinding.DialogPhotoOpacityBinding;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * Shows progress as a percentage in the label and stores the raw value on the activity.
 */
public final class PhotoOpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DialogPhotoOpacityBinding opacityBinding;

    public final ActivityWidgetSetting activity;

    public PhotoOpacitySeekBarListener(DialogPhotoOpacityBinding opacityBinding, ActivityWidgetSetting activity) {
        this.opacityBinding = opacityBinding;
        this.activity = activity;
    }

    /**
     * Low values round down to zero: progress 1 and 2 still show "0%" (100/255 and 200/255 floor
     * to 0), and 3 is the first to show "1%".
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Integer maths treats 255 as 100%: progress 128 shows "50%" and 255 shows "100%".
        // Multiplying first keeps precision; dividing first would floor everything below 255 to
        // 0%.
        this.opacityBinding.tvOpacityValue.setText(((progress * 100) / 255) + "%");
        // Stores the raw progress, not the percentage.
        this.activity.selectedOpacity = progress;
    }

    /**
     * Touch events need no handling, because the value is saved on every progress change.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
