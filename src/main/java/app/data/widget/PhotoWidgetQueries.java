package app.data.widget;

import java.util.ArrayList;

/**
 * Lists here are raw ArrayList, so element types go unchecked at compile time.
 */
public interface PhotoWidgetQueries {

    void saveAll(ArrayList list);

    ArrayList getArrangedWidgets(int row);

    int countWidgets(int row);

    ArrayList getWidgetsByRow(int row);

    void removeWidgetsByRow(int row);

    String getWidgetTitle(int widgetId);
}
