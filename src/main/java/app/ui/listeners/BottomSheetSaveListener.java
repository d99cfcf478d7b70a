package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

import model.WidgetConfig;

/**
 * Closes the sheet, then copies the chosen crop type into the widget config.
 */
public final class BottomSheetSaveListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;
    public final ActivityWidgetSetting activity;

    @Override
    public final void onClick(View view) {
        bottomSheetDialog.cancel();
        WidgetConfig widgetConfig = activity.modelPhotoWidgets;
        // When widgetConfig is null, the sheet still closes and the crop type is not stored.
        if (widgetConfig != null) {
            widgetConfig.widgetCropType = activity.selectedCropType;
        }
    }

    public BottomSheetSaveListener(BottomSheetDialog bottomSheetDialog, ActivityWidgetSetting activity) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.activity = activity;
    }
}
