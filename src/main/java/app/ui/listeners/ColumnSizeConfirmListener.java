/*
 * Checks the column count typed into the column dialog. An empty field, a zero or a value above 12
 * shows a short toast and leaves the dialog open. Any other number is shown in the settings
 * screen's column label, stored as widgetColumn in the activity's widget config when that config
 * exists, and then the dialog is cancelled.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

import databinding.DialogPhotoColumnBinding;
import model.WidgetConfig;

public final class ColumnSizeConfirmListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DialogPhotoColumnBinding binding;
    public final ActivityWidgetSetting activity;

    @Override
    public final void onClick(View view) {
        AppCompatEditText editText = binding.etPhotoColumn;
        Context applicationContext;
        int messageId;
        if (String.valueOf(editText.getText()).length() == 0) {
            applicationContext = activity.getApplicationContext();
            messageId = R.string.please_enter_column_size;
        } else {
            // Example: "4" passes both checks below, sets the label to "4", sets widgetColumn to 4
            // and closes the dialog; "13" reaches the max-12 toast instead.
            int columns = Integer.parseInt(String.valueOf(editText.getText()));
            if (columns == 0) {
                applicationContext = activity.getApplicationContext();
                messageId = R.string.columns_must_be_greater_than_0;
            } else {
                if (columns <= 12) {
                    activity.widgetSettingBinding.tvColumn.setText(String.valueOf(columns));
                    WidgetConfig widgetConfig = activity.modelPhotoWidgets;
                    if (widgetConfig != null) {
                        widgetConfig.widgetColumn = columns;
                    }
                    // Only this branch closes the dialog, and it returns here so that the shared
                    // toast below runs only for the error branches.
                    dialog.cancel();
                    return;
                }
                applicationContext = activity.getApplicationContext();
                messageId = R.string.max_column_size_is_12;
            }
        }
        // Each error branch has already chosen its context and message id, so one toast call
        // serves all three.
        Toast.makeText(applicationContext, activity.getString(messageId), Toast.LENGTH_SHORT).show();
    }

    public ColumnSizeConfirmListener(DialogPhotoColumnBinding binding, ActivityWidgetSetting activity, Dialog dialog) {
        this.binding = binding;
        this.activity = activity;
        this.dialog = dialog;
    }
}
