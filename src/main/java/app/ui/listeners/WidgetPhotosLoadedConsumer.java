/*
 * Refreshes the photo list after a single-photo import emits. It hides the spinner, rebinds the
 * adapter and updates the count. When photos exist, it shows the hidden container, schedules the
 * initial layout, and scrolls to the newest row. Any exception is printed and swallowed.
 */
package app.ui.listeners;

import android.view.View;

import io.reactivex.rxjava3.functions.Consumer;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class WidgetPhotosLoadedConsumer<T> implements Consumer {
    public final ActivityWidgetSetting setting;

    public WidgetPhotosLoadedConsumer(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    @Override
    public void accept(Object o) {
        try {
            setting.widgetSettingBinding.progressBar.setVisibility(View.GONE);
            setting.adapterWidgetPhotos.notifyDataSetChanged();
            setting.widgetSettingBinding.tvWSCount.setText(String.valueOf(setting.modelPhotosList.size()));
            if (setting.modelPhotosList.size() != 0) {
                if (setting.widgetSettingBinding.containerPhotosChild.getVisibility() != View.VISIBLE) {
                    setting.widgetSettingBinding.containerPhotosChild.setVisibility(View.VISIBLE);
                    // Runs only on the change from hidden to visible.
                    setting.scheduleInitialLayout();
                }
                // With 2 photos this scrolls to position 1; an empty list never reaches here.
                setting.widgetSettingBinding.rvWSPhotos.smoothScrollToPosition(setting.modelPhotosList.size() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
