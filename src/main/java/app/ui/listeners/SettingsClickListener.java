/*
 * One click-handler type serves two controls on the widget settings screen, and the constructor
 * used picks which. The bottom-sheet constructor sets kind 0 with the dialog as payload. The
 * binding constructor sets kind 1 with the interval dialog binding as payload. onClick switches on
 * kind and casts payload back to the matching type, so kind and payload must stay paired. Both
 * branches write the user's choice into fields on the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

import databinding.DialogPhotoIntervalBinding;
import model.WidgetConfig;

/**
 * kind 0 cancels the bottom sheet and commits the border settings (spacing and corner). kind 1 selects interval option
 * 4 in the interval dialog.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Object payload;
    public final int kind;
    public final ActivityWidgetSetting activity;

    @Override
    public final void onClick(View view) {
        ActivityWidgetSetting activity = this.activity;
        // Any kind other than 0 takes the default branch and casts payload to
        // DialogPhotoIntervalBinding; only the constructors set kind, and they set only 0 or 1.
        switch (kind) {
            case 0 -> {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.payload;
                bottomSheetDialog.cancel();
                WidgetConfig widgetConfig = activity.modelPhotoWidgets;
                // When widgetConfig is null, the sheet still closes but no border value is stored.
                if (widgetConfig != null) {
                    // The activity's current selectedSpaceRadius and selectedCornerRadius are read
                    // at click time, so this commits whatever the sheet last selected.
                    widgetConfig.widgetBorderSpace = activity.selectedSpaceRadius;
                }
                if (widgetConfig != null) {
                    widgetConfig.widgetCornerBorder = activity.selectedCornerRadius;
                }
            }
            default -> {
                DialogPhotoIntervalBinding dialogPhotoIntervalBinding = (DialogPhotoIntervalBinding) this.payload;
                // highlight the fourth interval option
                activity.applyIntervalButtonStyles(dialogPhotoIntervalBinding, R.drawable.bg_rect_light_8, R.color.colorTextBody, R.drawable.bg_rect_light_8,
                        R.color.colorTextBody, R.drawable.bg_rect_light_8, R.color.colorTextBody,
                        R.drawable.bg_rect_gradient_8, R.color.colorTextWhite, R.drawable.bg_rect_light_8,
                        R.color.colorTextBody, R.drawable.bg_rect_light_8, R.color.colorTextBody);
                // Stored as 4 to match the option highlighted just above.
                activity.selectedInterval = 4;
            }
        }
    }

    /**
     * Kind 0: the payload is the bottom sheet that the click cancels.
     */
    public SettingsClickListener(BottomSheetDialog bottomSheetDialog, ActivityWidgetSetting activity) {
        kind = 0;
        payload = bottomSheetDialog;
        this.activity = activity;
    }

    /**
     * Kind 1: the payload is the interval dialog binding whose buttons get restyled.
     */
    public SettingsClickListener(ActivityWidgetSetting activity, DialogPhotoIntervalBinding dialogPhotoIntervalBinding) {
        kind = 1;
        this.activity = activity;
        payload = dialogPhotoIntervalBinding;
    }
}
