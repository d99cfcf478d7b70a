package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;

import java.util.Objects;

import app.launcher.ResultLauncherHolder;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

/**
 * Handles the picker result. It also acts as the consumer for a multi-photo import, refreshing the
 * list when that import finishes.
 */
public final class PhotoPickerResultHandler implements ResultLauncherHolder.ResultCallback, j8.b_2 {
    public final ActivityWidgetSetting setting;

    public PhotoPickerResultHandler(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onActivityResult(Object it) {
        final ActivityResult result = (ActivityResult) it;
        final Intent data = result != null ? result.getData() : null;
        // A null result or an intent with no data returns without showing the spinner.
        if (data == null) return;

        final h8.a_2 cache;
        final g8.b_2 observable;
        final j8.b_2 consumer;

        // ClipData present means several items were picked. Otherwise the intent goes to
        // SingleImportTask as one item.
        if (data.getClipData() != null) {
            // Several photos were picked
            final int count = data.getClipData().getItemCount();
            setting.widgetSettingBinding.loadingView.setVisibility(View.VISIBLE);
            // Here a null cacheStore throws NullPointerException after the spinner is shown. The
            // single-photo path returns instead.
            cache = Objects.requireNonNull(setting.cacheStore);
            n8.c_2 source = new n8.c_2<>(new PhotoImportTask(setting, count, data));
            o8.b_2 ioScheduler = s8.a_2.a;
            // Both schedulers are null-checked before use, and a null one throws
            // NullPointerException.
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            g8.b_2 subscribed = new n8.e_2<>(source, ioScheduler);
            g8.e_2 mainScheduler = f8.b_2.a;
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            n8.d_2 observed = subscribed.a(mainScheduler);
            observable = new n8.b_2<>(observed);
            // A fresh handler is used as the consumer, so this class's accept runs for the
            // multi-photo path.
            consumer = new PhotoPickerResultHandler(setting);
        } else {
            // A single photo was picked
            setting.widgetSettingBinding.loadingView.setVisibility(View.VISIBLE);
            cache = setting.cacheStore;
            if (cache == null) return;
            n8.c_2 source = new n8.c_2<>(new SingleImportTask(data, setting));
            o8.b_2 ioScheduler = s8.a_2.a;
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            g8.b_2 subscribed = new n8.e_2<>(source, ioScheduler);
            g8.e_2 mainScheduler = f8.b_2.a;
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            observable = subscribed.a(mainScheduler);
            // The single-photo path reports through WidgetPhotosLoadedConsumer, whose body matches
            // accept below.
            consumer = new WidgetPhotosLoadedConsumer<>(setting);
        }
        // The same observer is subscribed to the observable and then passed to cache.b.
        m8.c_2 observer = new m8.c_2<>(consumer);
        observable.b(observer);
        cache.b(observer);
    }

    /**
     * Hides the spinner and updates the list and count. It then scrolls to the last index,
     * skipping the scroll when the list is empty.
     */
    @Override
    public void accept(Object value) {
        setting.widgetSettingBinding.loadingView.setVisibility(View.GONE);
        setting.adapterWidgetPhotos.d();
        setting.widgetSettingBinding.photoCountText.setText(String.valueOf(setting.modelPhotosList.size()));
        if (setting.modelPhotosList.size() != 0) {
            if (setting.widgetSettingBinding.photoListLayout.getVisibility() != View.VISIBLE) {
                setting.widgetSettingBinding.photoListLayout.setVisibility(View.VISIBLE);
                setting.scheduleInitialLayout();
            }
            setting.widgetSettingBinding.photosRecyclerView.Z(setting.modelPhotosList.size() - 1);
        }
    }
}
