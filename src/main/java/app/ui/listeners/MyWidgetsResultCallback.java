/*
 * Refreshes the widget list when the widget settings screen returns. Only a non-null RESULT_OK
 * result reloads every widget from the database. The same list object is then stored on the
 * activity and handed to the adapter before a full redraw.
 */
package app.ui.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityMyWidgets;
import photo.widget.widgetsmith.homescreen.widget.utillities.PhotoApplication;

import adapters.WidgetAdapter;
import app.launcher.ResultLauncherHolder;

public final class MyWidgetsResultCallback implements ResultLauncherHolder.ResultCallback {
    public final ActivityMyWidgets activity;

    @Override
    public final void onResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // On cancel or a null result, the current list is kept.
        if (activityResult != null && activityResult.getResultCode() == Activity.RESULT_OK) {
            ArrayList list = PhotoApplication.DatabaseAccessor.getDatabase().widgetDao().getAllWidgets();
            activity.photoWidgetsList = list;
            WidgetAdapter adapter = activity.adapterWidget;
            // The activity and the adapter now hold the same list, so a change made to it through
            // either reference is seen by both.
            adapter.widgets = list;
            // Update UI
            adapter.notifyDataSetChanged();
        }
    }

    public MyWidgetsResultCallback(ActivityMyWidgets activity) {
        this.activity = activity;
    }
}
