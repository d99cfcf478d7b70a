/*
 * Imports several picked photos for the widget being edited. For each of the first count clip-data
 * items it loads a bitmap through the activity's companion helpers and saves a copy. It then
 * appends a ModelPhotos holding the saved copy's path and the activity's widgetId to the
 * activity's photo list on the UI thread. An item that fails is skipped without notice. The call
 * returns FALSE once the loop ends.
 */
package app.ui.listeners;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

import model.ModelPhotos;

public final class PhotoImportTask implements Callable<Boolean> {
    public final ActivityWidgetSetting activity;
    public final int count;
    public final Intent intent;

    @Override
    public final Boolean call() {
        Boolean result = null;
        try {
            // Example: count 3 with only 2 clip items makes getItemAt(2) throw; the inner catch
            // skips that pass and the loop ends normally.
            for (int i = 0; i < this.count; i++) {
                try {
                    ClipData clipData = intent.getClipData();
                    String uriString = clipData.getItemAt(i).getUri().toString();
                    Uri uri = Uri.parse(uriString);
                    Bitmap bitmap = ActivityWidgetSetting.Companion.loadScaledRotatedBitmap(activity.context, uri);
                    if (bitmap != null) {
                        // The saved copy's URI string, not the picked URI, becomes the photo's
                        // stored path.
                        String path = ActivityWidgetSetting.Companion.saveBitmapToUri(activity.context, bitmap).toString();
                        int widgetId = activity.widgetId;
                        ModelPhotos photo = new ModelPhotos(path, widgetId);
                        ArrayList<ModelPhotos> list = activity.modelPhotosList;
                        // The list is on screen, so the photo is added on the UI thread. The import
                        // waits for it, so the refresh that follows the import counts it.
                        FutureTask<Boolean> add = new FutureTask<>(() -> list.add(photo));
                        activity.runOnUiThread(add);
                        // get blocks until the UI thread has run the add. A failure in the add
                        // comes back as an ExecutionException, which the per-item catch absorbs.
                        add.get();
                    }
                } catch (Exception e) {
                    // a photo that cannot be read is skipped
                }
            }
            // Only an exception thrown outside the per-item catch leaves result null.
            result = Boolean.FALSE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public PhotoImportTask(ActivityWidgetSetting activity, int count, Intent intent) {
        this.activity = activity;
        this.count = count;
        this.intent = intent;
    }
}
