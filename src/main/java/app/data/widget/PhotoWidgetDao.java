/*
 * Declares read, insert, update and delete operations on widget configurations, with single rows
 * addressed by integer widget id.
 */
package app.data.widget;

import model.WidgetConfig;

import java.util.ArrayList;

public interface PhotoWidgetDao {

    ArrayList<WidgetConfig> getAllWidgets();

    void updateWidget(WidgetConfig widget);

    void insertWidget(WidgetConfig widget);

    void deleteWidget(int widgetId);

    WidgetConfig getWidgetById(int widgetId);
}
