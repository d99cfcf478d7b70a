package app.ui.listeners;

import android.content.Intent;

import java.util.List;

import photo.widget.widgetsmith.homescreen.widget.activities.ActivityMyWidgets;
import photo.widget.widgetsmith.homescreen.widget.activities.ActivityWidgetSetting;

import callbacks.ItemClickListener;
import model.WidgetConfig;
import app.launcher.ResultLauncherHolder;

/**
 * Opens the settings screen for the clicked widget and reloads the list when it returns.
 */
public final class WidgetItemClickListener implements ItemClickListener {
    public final ActivityMyWidgets activity;

    @Override
    public final void onItemClick(int position) {
        ActivityMyWidgets activity = this.activity;
        Intent intent = new Intent(activity.mContext, ActivityWidgetSetting.class);
        List list = activity.photoWidgetsList;
        // position indexes photoWidgetsList, and its elements must be WidgetConfig.
        intent.putExtra("WIDGET_ID", ((WidgetConfig) list.get(position)).widgetId);
        intent.putExtra("FLAG", true);
        List widgets = activity.photoWidgetsList;
        intent.setAction(String.valueOf(((WidgetConfig) widgets.get(position)).widgetId));
        MyWidgetsResultCallback callback = new MyWidgetsResultCallback(activity);
        ResultLauncherHolder launcherHolder = activity.resultLauncher;
        // This replaces any earlier callback on the shared holder before launch is called.
        launcherHolder.callback = callback;
        launcherHolder.launcher.launch(intent);
    }

    public WidgetItemClickListener(ActivityMyWidgets activity) {
        this.activity = activity;
    }
}
