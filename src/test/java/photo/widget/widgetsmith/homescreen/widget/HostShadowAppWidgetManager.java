/*
 * Makes Robolectric's AppWidgetManager apply partial RemoteViews updates to the view it already
 * holds for the widget, so tests see what a full update and the partial updates after it add up
 * to.
 */
package photo.widget.widgetsmith.homescreen.widget;

import android.appwidget.AppWidgetManager;
import android.widget.RemoteViews;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * Robolectric plays the home screen for the app's widget. Its own widget host drops partial
 * updates; this shadow applies them to the widget's views, as a home screen does. A restart of the
 * host (reconstructWidgetViewAsIfPhoneWasRotated) rebuilds the widget from its last full update.
 */
@Implements(AppWidgetManager.class)
public class HostShadowAppWidgetManager extends ShadowAppWidgetManager {

    /**
     * reapply runs only this update's actions on the existing view from getViewFor, leaving
     * everything else as the last full update built it.
     */
    @Implementation
    protected void partiallyUpdateAppWidget(int appWidgetId, RemoteViews views) {
        views.reapply(RuntimeEnvironment.getApplication(), getViewFor(appWidgetId));
    }
}
