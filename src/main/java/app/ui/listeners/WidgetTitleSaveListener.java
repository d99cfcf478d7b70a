/*
 * Collects the title typed in the dialog and the activity's selectedTitleSize, writes both into
 * the widget model when one exists, and then closes the sheet.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;
import databinding.DialogWidgetTitleBinding;

/**
 * Saves the typed title and the current selectedTitleSize into the widget model, then closes the
 * sheet.
 */
public final class WidgetTitleSaveListener implements View.OnClickListener {
    public final ActivityWidgetSetting setting;
    public final DialogWidgetTitleBinding dialogWidgetTitleBinding;
    public final BottomSheetDialog bottomSheetDialog;

    public WidgetTitleSaveListener(ActivityWidgetSetting setting, DialogWidgetTitleBinding dialogWidgetTitleBinding, BottomSheetDialog bottomSheetDialog) {
        this.setting = setting;
        this.dialogWidgetTitleBinding = dialogWidgetTitleBinding;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        // String.valueOf turns the EditText's Editable into a plain String; an empty field yields
        // an empty title.
        final String newTitle = String.valueOf(dialogWidgetTitleBinding.etWidgetTitle.getText());
        // With no model, both values are dropped and the sheet still closes.
        if (setting.modelPhotoWidgets != null) {
            setting.modelPhotoWidgets.widgetTitle = newTitle;
            setting.modelPhotoWidgets.widgetSize = setting.selectedTitleSize;
        }
        // Closes the sheet only after saving, the reverse of SheetOptionListener, which closes
        // first.
        bottomSheetDialog.cancel();
    }
}
