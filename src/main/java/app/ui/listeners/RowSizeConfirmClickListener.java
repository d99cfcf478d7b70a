package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;
import binding.RowBinding;
import databinding.ActivityWidgetSettingBinding;
import model.WidgetConfig;
import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * Validates the typed row count. Only an accepted value is written to the settings screen and
 * widget model and closes the dialog; a rejected entry shows a toast and leaves the dialog open.
 */
public final class RowSizeConfirmClickListener implements View.OnClickListener {

    public final RowBinding rowBinding;

    public final ActivityWidgetSetting activity;

    public final Dialog dialog;

    public RowSizeConfirmClickListener(RowBinding rowBinding, ActivityWidgetSetting activity, Dialog dialog) {
        this.rowBinding = rowBinding;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatEditText appCompatEditText = rowBinding.etPhotoRow;
        int duration = Toast.LENGTH_SHORT;
        if (String.valueOf(appCompatEditText.getText()).length() == 0) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.please_enter_row_size), duration).show();
        } else {
            // Integer.parseInt throws NumberFormatException for text that is not a plain integer
            // or is outside int range.
            int value = Integer.parseInt(String.valueOf(appCompatEditText.getText()));
            // Zero and anything above 15 are rejected: 15 is accepted, 16 is not.
            if (value == 0) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.rows_must_be_greater_than_0), duration).show();
            } else if (value > 15) {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.max_row_size_is_15), duration).show();
            } else {
                ActivityWidgetSettingBinding binding = activity.widgetSettingBinding;
                // The settings binding must be set up before confirming; otherwise this throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("widgetSettingBinding");
                    throw null;
                }
                binding.tvRow.setText(String.valueOf(value));
                WidgetConfig config = activity.modelPhotoWidgets;
                // The label is updated even when the widget model is null; the value is then only
                // shown, not stored.
                if (config != null) {
                    config.widgetRow = value;
                }
                dialog.cancel();
            }
        }
    }
}
