package app.data.widget;

import h1.q;
import h1.u_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoWidgetDeleteQuery extends u_2 {
  public PhotoWidgetDeleteQuery(final q __db) {
    super(__db);
  }

  @Override
  public final String b() {
    // Takes one parameter, bound at index 1 by deleteWidget.
    final String _query = "DELETE FROM PhotoWidgets where widgetId = ?";
    return _query;
  }
}
