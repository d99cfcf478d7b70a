package app.ui.listeners;

import android.view.View;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * Runs once the photos have loaded. It hides the spinner, refreshes the list and count, and
 * scrolls to the last photo.
 */
public final class WidgetPhotosLoadedConsumer<T> implements j8.b_2 {
    public final ActivityWidgetSetting setting;

    public WidgetPhotosLoadedConsumer(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    @Override
    public void accept(Object o) {
        try {
            setting.widgetSettingBinding.loadingView.setVisibility(View.GONE);
            setting.adapterWidgetPhotos.d();
            setting.widgetSettingBinding.photoCountText.setText(String.valueOf(setting.modelPhotosList.size()));
            if (setting.modelPhotosList.size() != 0) {
                // scheduleInitialLayout runs only when the list first becomes visible, not on
                // every load.
                if (setting.widgetSettingBinding.photoListLayout.getVisibility() != View.VISIBLE) {
                    setting.widgetSettingBinding.photoListLayout.setVisibility(View.VISIBLE);
                    setting.scheduleInitialLayout();
                }
                // Skipped for an empty list, where size() - 1 would be -1.
                setting.widgetSettingBinding.photosRecyclerView.Z(setting.modelPhotosList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
