package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class SheetApplyListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;
    public final ActivityWidgetSetting setting;

    public SheetApplyListener(BottomSheetDialog bottomSheetDialog, ActivityWidgetSetting setting) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.setting = setting;
    }

    /**
     * Closes the sheet, then copies selectedOpacity into the widget model. With no model the chosen
     * value is not saved.
     */
    @Override
    public void onClick(View view) {
        bottomSheetDialog.cancel();
        if (setting.modelPhotoWidgets != null) {
            setting.modelPhotoWidgets.widgetOpacity = setting.selectedOpacity;
        }
    }
}
