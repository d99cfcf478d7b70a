/*
 * Opens the settings screen for the tapped widget in the widget list. The intent carries that
 * widget's id as the WIDGET_ID extra and as its action, along with a FLAG extra set to true.
 * Before launching, it arms the activity's result launcher so that a RESULT_OK return reloads the
 * list.
 */
package app.ui.listeners;

import android.content.Intent;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityMyWidgets;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

import callbacks.ItemClickListener;

public final class WidgetItemClickListener implements ItemClickListener {
    public final ActivityMyWidgets activity;

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(activity.mContext, ActivityWidgetSetting.class);
        // position indexes photoWidgetsList.
        intent.putExtra("WIDGET_ID", activity.photoWidgetsList.get(position).widgetId);
        intent.putExtra("FLAG", true);
        intent.setAction(String.valueOf(activity.photoWidgetsList.get(position).widgetId));
        // The callback is stored on the launcher holder before launch, so the result of this
        // launch goes to MyWidgetsResultCallback.
        MyWidgetsResultCallback callback = new MyWidgetsResultCallback(activity);
        activity.resultLauncher.callback = callback;
        activity.resultLauncher.launcher.launch(intent);
    }

    public WidgetItemClickListener(ActivityMyWidgets activity) {
        this.activity = activity;
    }
}
