/*
 * Handles the answer to a permission request from the widget settings screen. When permission is
 * granted it calls the activity's pickPhotos; when it is denied it only shows a short toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import photo.widget.widgetsmith.homescreen.widget.R;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final ActivityWidgetSetting activity;

    @Override
    public final void onActivityResult(Boolean result) {
        // The result must be a non-null Boolean; the unboxing throws otherwise.
        if (result) {
            activity.pickPhotos();
        } else {
            Toast.makeText(activity.context, activity.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
        }
    }

    public PermissionResultCallback(ActivityWidgetSetting activity) {
        this.activity = activity;
    }
}
