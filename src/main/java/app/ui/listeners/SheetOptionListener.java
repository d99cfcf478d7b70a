/*
 * Handles the sheet's confirm click by closing the sheet and copying the activity's
 * selectedInterval into the widget model. The value copied is whatever selectedInterval holds at
 * click time, so the sheet must update that field before this click.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class SheetOptionListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;
    public final ActivityWidgetSetting setting;

    public SheetOptionListener(BottomSheetDialog bottomSheetDialog, ActivityWidgetSetting setting) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.setting = setting;
    }

    /**
     * Closes the sheet, then saves selectedInterval into the widget model. With no model the choice
     * is dropped.
     */
    @Override
    public void onClick(View view) {
        // Runs before the null check, so the sheet closes even when no model exists.
        bottomSheetDialog.cancel();
        if (setting.modelPhotoWidgets != null) {
            setting.modelPhotoWidgets.widgetInterval = setting.selectedInterval;
        }
    }
}
