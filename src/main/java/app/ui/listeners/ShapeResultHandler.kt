package app.ui.listeners

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import model.PhotoShape
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting
import utils.PhotoConstants
import app.launcher.ResultLauncherHolder

/**
 * Applies a shape returned through an activity result to the settings screen and its widget model.
 */
class ShapeResultHandler(val activitySettings: ActivityWidgetSetting) :
    ResultLauncherHolder.ResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A result that is not OK, or has no data, leaves the screen and model unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                activitySettings.interstitialAd?.show(
                    activitySettings
                )
                val shape =
                    it.getParcelableExtra<PhotoShape>("SHAPE")
                // The position indexes PhotoConstants.shapes, so the returned value must be in
                // that array's range; the -1 default is not.
                val position = it.getIntExtra("POSITION", -1)
                activitySettings.widgetSettingBinding.shapeNameText.text = shape!!.name
                activitySettings.widgetSettingBinding.shapeImage.setImageResource(
                    PhotoConstants.shapes[position]
                )
                activitySettings.widgetModel?.shapeType = shape.type
                // Only shape types 3 and 4 offer the extra option
                if (shape.type == 3 || shape.type == 4) {
                    activitySettings.widgetSettingBinding.shapeOptionLayout.visibility =
                        View.VISIBLE
                    // Requires widgetModel to be non-null here, so the toggle shows the model's
                    // stored flag.
                    activitySettings.widgetSettingBinding.shapeOptionToggle.isChecked =
                        activitySettings.widgetModel?.shapeOptionEnabled!!
                } else {
                    activitySettings.widgetSettingBinding.shapeOptionLayout.visibility = View.GONE
                    // Other shape types clear the flag, so a value set under type 3 or 4 does not
                    // carry over, and hide the extra layout as well.
                    activitySettings.widgetModel?.shapeOptionEnabled = false
                    activitySettings.widgetSettingBinding.shapeExtraLayout.visibility =
                        View.GONE
                }
            }
        }
    }
}
