/*
 * Gives Room's shared statement holder the SQL that deletes PhotoWidgets rows by widgetId; the
 * caller binds the id at index 1.
 */
package app.data.widget;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoWidgetDeleteQuery extends SharedSQLiteStatement {
  public PhotoWidgetDeleteQuery(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    final String _query = "DELETE FROM PhotoWidgets where widgetId = ?";
    return _query;
  }
}
