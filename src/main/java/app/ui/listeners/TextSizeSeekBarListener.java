/*
 * Keeps the title text preview, the activity's selectedTitleSize and the size label in step as the
 * seek bar moves; the start and stop touch callbacks do nothing.
 */
package app.ui.listeners;

import android.widget.SeekBar;

import databinding.DialogWidgetTitleBinding;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DialogWidgetTitleBinding dialogWidgetTitleBinding;

    public final ActivityWidgetSetting activity;

    public TextSizeSeekBarListener(DialogWidgetTitleBinding dialogWidgetTitleBinding, ActivityWidgetSetting activity) {
        this.dialogWidgetTitleBinding = dialogWidgetTitleBinding;
        this.activity = activity;
    }

    /**
     * Runs for user drags and programmatic progress changes alike, since fromUser is ignored.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Text size starts at 15pt for progress 0. TextView.setTextSize(float) reads the value as
        // scaled pixels, so the preview follows the user's font scale.
        dialogWidgetTitleBinding.etWidgetTitle.setTextSize(progress + 15.0F);

        // Stored as a whole number with the same offset, so progress 5 stores 20 and the label
        // below reads 20pt.
        activity.selectedTitleSize = progress + 15;

        dialogWidgetTitleBinding.tvWidgetNameSize.setText(activity.selectedTitleSize + "pt");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
