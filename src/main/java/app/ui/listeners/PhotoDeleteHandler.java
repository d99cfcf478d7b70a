/*
 * Removes one photo from the widget's photo list when asked by position. It records the removed
 * photo's path in deletedPhotosUriList, hides the photo container once the list is empty, tells
 * the adapter which row went away, and updates the count text.
 */
package app.ui.listeners;

import android.view.View;

import app.callbacks.PhotoDeleteCallback;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class PhotoDeleteHandler implements PhotoDeleteCallback {
    public final ActivityWidgetSetting setting;

    public PhotoDeleteHandler(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onPhotoDeleted(int position) {
        try {
            // The path is read while the item still exists; an out-of-range position throws here,
            // before the list or the views change.
            setting.deletedPhotosUriList.add(setting.modelPhotosList.get(position).path);
            setting.modelPhotosList.remove(position);
            // Deleting the only photo leaves size 0, so the container is hidden.
            if (setting.modelPhotosList.size() == 0) {
                setting.widgetSettingBinding.containerPhotosChild.setVisibility(View.GONE);
            }
            // Called after the removal so the adapter sees the reduced size.
            setting.adapterWidgetPhotos.notifyItemRemoved(position);
            setting.widgetSettingBinding.tvWSCount.setText(String.valueOf(setting.modelPhotosList.size()));
        } catch (Exception e) {
            // Any exception is printed and the remaining steps are skipped.
            e.printStackTrace();
        }
    }
}
