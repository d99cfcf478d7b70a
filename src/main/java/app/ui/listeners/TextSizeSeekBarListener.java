package app.ui.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import databinding.DialogWidgetTitleBinding;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

// ─── Text Size SeekBar ────────────────────────────────────────────────────────

public final class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DialogWidgetTitleBinding dialogWidgetTitleBinding;

    public final ActivityWidgetSetting activity;

    public TextSizeSeekBarListener(DialogWidgetTitleBinding dialogWidgetTitleBinding, ActivityWidgetSetting activity) {
        this.dialogWidgetTitleBinding = dialogWidgetTitleBinding;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DialogWidgetTitleBinding binding;
        TextView  textView;
        float textSize;
        ActivityWidgetSetting activity;
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");

        binding = this.dialogWidgetTitleBinding;
        textView  = binding.etWidgetTitle;
        // Text size starts at 15pt for progress 0.
        textSize = progress + 15.0F;
        // TextView.setTextSize(float) reads the value as scaled pixels, so the preview follows the
        // user's font scale.
        textView.setTextSize(textSize);

        activity = this.activity;
        // Saves the same 15 offset as the preview so the two agree: progress 5 gives 20 in both,
        // and the label shows "20pt".
        activity.selectedTitleSize = progress + 15;

        // The label is built from the stored field, so it always matches what was saved.
        binding.tvWidgetNameSize.setText(activity.selectedTitleSize + "pt");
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
