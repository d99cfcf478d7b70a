package app.ui.listeners

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import model.PhotoShape
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting
import app.launcher.ResultLauncherHolder
import app.launcher.WidgetDialogs

/**
 * Applies a shape returned through an activity result to the settings screen and its widget model.
 */
class ShapeResultHandler(val activitySettings: ActivityWidgetSetting) :
    ResultLauncherHolder.ResultCallback<ActivityResult> {
    override fun onResult(result: ActivityResult) {
        // A result that is not OK, or has no data, leaves the screen and model unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                activitySettings.interstitialAd?.show(
                    activitySettings
                )
                val shape =
                    it.getParcelableExtra<PhotoShape>("SHAPE")
                // The position indexes WidgetDialogs.getShapeIcons(), so the returned value must be in
                // that array's range; the -1 default is not.
                val position = it.getIntExtra("POSITION", -1)
                activitySettings.widgetSettingBinding.tvWSShapeSel.text = shape!!.name
                activitySettings.widgetSettingBinding.imgWSPhotosShape.setImageResource(
                    WidgetDialogs.getShapeIcons()[position]
                )
                activitySettings.modelPhotoWidgets?.widgetShape = shape.type
                // Only shape types 3 and 4 offer the extra option
                if (shape.type == 3 || shape.type == 4) {
                    activitySettings.widgetSettingBinding.clWSPhotoArrangement.visibility =
                        View.VISIBLE
                    // Requires the widget model to be non-null here, so the toggle shows the model's
                    // stored flag.
                    activitySettings.widgetSettingBinding.switchWSPhotoArrangement.isChecked =
                        activitySettings.modelPhotoWidgets?.widgetCustomArrangement!!
                } else {
                    activitySettings.widgetSettingBinding.clWSPhotoArrangement.visibility = View.GONE
                    // Other shape types clear the flag, so a value set under type 3 or 4 does not
                    // carry over, and hide the extra layout as well.
                    activitySettings.modelPhotoWidgets?.widgetCustomArrangement = false
                    activitySettings.widgetSettingBinding.clCustomArrangement.visibility =
                        View.GONE
                }
            }
        }
    }
}
