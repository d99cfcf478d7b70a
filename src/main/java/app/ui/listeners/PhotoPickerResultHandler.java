/*
 * Imports photos returned by the photo picker in the background and refreshes the photo list when
 * the import emits. A null result or null intent ends early. Otherwise the spinner is shown. The
 * import task is wrapped with operators that take Schedulers.io() and the main-thread scheduler,
 * and its subscription is added to the activity's taskGroup. Several photos use PhotoImportTask,
 * plus a DoOnEachOperator, with a new handler of this class as consumer. A single photo uses
 * SingleImportTask with WidgetPhotosLoadedConsumer, which runs the same refresh inside a try
 * block.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Objects;

import app.launcher.ResultLauncherHolder;
import app.rx.operators.CallableObservable;
import app.rx.operators.DoOnEachOperator;
import app.rx.operators.ObserveOnOperator;
import app.rx.operators.SubscribeOnOperator;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

public final class PhotoPickerResultHandler implements ResultLauncherHolder.ResultCallback<ActivityResult>, Consumer {
    public final ActivityWidgetSetting setting;

    public PhotoPickerResultHandler(ActivityWidgetSetting setting) {
        this.setting = setting;
    }

    @Override
    public void onResult(ActivityResult result) {
        final Intent data = result != null ? result.getData() : null;
        if (data == null) return;

        final CompositeDisposable cache;
        final Observable observable;
        final Consumer consumer;

        // A non-null ClipData is taken as a multi-photo result; count is its item count, for
        // example 3 for three photos.
        if (data.getClipData() != null) {
            // Several photos were picked
            final int count = data.getClipData().getItemCount();
            setting.widgetSettingBinding.progressBar.setVisibility(View.VISIBLE);
            // Here a null taskGroup throws NullPointerException after the spinner is shown. The
            // single-photo path returns instead.
            cache = Objects.requireNonNull(setting.taskGroup);
            CallableObservable source = new CallableObservable<>(new PhotoImportTask(setting, count, data));
            Scheduler ioScheduler = Schedulers.io();
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            Observable subscribed = new SubscribeOnOperator<>(source, ioScheduler);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            ObserveOnOperator observed = new ObserveOnOperator<>(subscribed, mainScheduler, Observable.bufferSize());
            observable = new DoOnEachOperator<>(observed);
            // A new handler bound to the same activity is the consumer, so the accept method below
            // runs for each emitted value.
            consumer = new PhotoPickerResultHandler(setting);
        } else {
            // A single photo was picked
            setting.widgetSettingBinding.progressBar.setVisibility(View.VISIBLE);
            cache = setting.taskGroup;
            // With no taskGroup this path returns before building any task.
            if (cache == null) return;
            CallableObservable source = new CallableObservable<>(new SingleImportTask(data, setting));
            Scheduler ioScheduler = Schedulers.io();
            Objects.requireNonNull(ioScheduler, "scheduler is null");
            Observable subscribed = new SubscribeOnOperator<>(source, ioScheduler);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            observable = new ObserveOnOperator<>(subscribed, mainScheduler, Observable.bufferSize());
            consumer = new WidgetPhotosLoadedConsumer<>(setting);
        }
        // The same observer is subscribed to the observable and then added to the cache.
        Disposable observer = observable.subscribe(consumer);
        // Kept in taskGroup so that clearing or disposing the group cancels the import.
        cache.add(observer);
    }

    @Override
    public void accept(Object value) {
        // Hides the spinner and refreshes the whole adapter, since one import may add several
        // rows.
        setting.widgetSettingBinding.progressBar.setVisibility(View.GONE);
        setting.adapterWidgetPhotos.notifyDataSetChanged();
        setting.widgetSettingBinding.tvWSCount.setText(String.valueOf(setting.modelPhotosList.size()));
        // An empty list stops here, which also keeps the scroll target at 0 or above.
        if (setting.modelPhotosList.size() != 0) {
            if (setting.widgetSettingBinding.containerPhotosChild.getVisibility() != View.VISIBLE) {
                setting.widgetSettingBinding.containerPhotosChild.setVisibility(View.VISIBLE);
                // Runs only when the container goes from hidden to shown, not on every import.
                setting.scheduleInitialLayout();
            }
            // Scrolls to the newest row: with 5 photos, position 4.
            setting.widgetSettingBinding.rvWSPhotos.smoothScrollToPosition(setting.modelPhotosList.size() - 1);
        }
    }
}
