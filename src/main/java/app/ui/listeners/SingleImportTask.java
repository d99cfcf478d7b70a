/*
 * Imports one picked photo for the widget being edited. It loads a bitmap from the intent's data
 * URI, saves a copy and appends a ModelPhotos for the activity's widgetId to the activity's photo
 * list on the UI thread. The call returns FALSE when it completes and null when any step throws.
 */
package app.ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

import model.ModelPhotos;

public final class SingleImportTask implements Callable<Boolean> {
    public final Intent intent;
    public final ActivityWidgetSetting activity;

    @Override
    public final Boolean call() {
        Boolean result = null;
        try {
            // The URI is read from the intent's data, not its clip data, which is where a single
            // pick is delivered.
            Uri uri = Uri.parse(String.valueOf(intent.getData()));
            Bitmap bitmap = ActivityWidgetSetting.Companion.loadScaledRotatedBitmap(activity.context, uri);
            // A null bitmap adds nothing, yet the call still returns FALSE.
            if (bitmap != null) {
                String path = ActivityWidgetSetting.Companion.saveBitmapToUri(activity.context, bitmap).toString();
                int widgetId = activity.widgetId;
                ModelPhotos photo = new ModelPhotos(path, widgetId);
                ArrayList<ModelPhotos> list = activity.modelPhotosList;
                // The list is on screen, so the photo is added on the UI thread. The import
                // waits for it, so the refresh that follows the import counts it.
                FutureTask<Boolean> add = new FutureTask<>(() -> list.add(photo));
                activity.runOnUiThread(add);
                // get blocks until the UI thread has run the add; any failure in it reaches the
                // catch below, and the result stays null.
                add.get();
            }
            result = Boolean.FALSE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public SingleImportTask(Intent intent, ActivityWidgetSetting activity) {
        this.intent = intent;
        this.activity = activity;
    }
}
