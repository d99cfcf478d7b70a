/*
 * Tells Room's insertion adapter how to write a WidgetConfig into PhotoWidgets: the SQL with
 * seventeen placeholders, and how each field is bound to its index.
 */
package app.data.widget;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.WidgetConfig;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoWidgetInsertionAdapter extends EntityInsertionAdapter {
  public PhotoWidgetInsertionAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // INSERT OR REPLACE deletes an existing row that clashes on a unique or primary key and then
    // inserts the new one. nullif passes NULL instead of 0 when widgetId is 0 and passes any other
    // id through unchanged.
    return "INSERT OR REPLACE INTO `PhotoWidgets` (`widgetId`,`widgetTitle`,`widgetCustomArrangement`,`widgetRow`,`widgetColumn`,`widgetColorCode`,`widgetBorderSpace`,`widgetCropType`,`widgetCornerBorder`,`widgetInterval`,`widgetFlipControl`,`widgetRotationType`,`widgetShape`,`widgetOpacity`,`widgetPosition`,`widgetSize`,`widgetLoadingIndicator`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Object value) {
    // The cast throws ClassCastException if anything other than a WidgetConfig is passed in.
    final WidgetConfig entity = (WidgetConfig) value;
    // Bind indexes 1 to 17 follow the column order in createQuery(), so reordering either side shifts every
    // value.
    statement.bindLong(1, entity.widgetId);
    // A null title is bound as SQL NULL; any other title is bound as text.
    if (entity.widgetTitle == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.widgetTitle);
    }
    final int _tmp;
    // Booleans are bound as 1 or 0, which the DAO's readers turn back into booleans with != 0.
    _tmp = entity.widgetCustomArrangement ? 1 : 0;
    statement.bindLong(3, _tmp);
    statement.bindLong(4, entity.widgetRow);
    statement.bindLong(5, entity.widgetColumn);
    statement.bindLong(6, entity.widgetColorCode);
    statement.bindLong(7, entity.widgetBorderSpace);
    statement.bindLong(8, entity.widgetCropType);
    statement.bindLong(9, entity.widgetCornerBorder);
    statement.bindLong(10, entity.widgetInterval);
    final int _tmp_1;
    _tmp_1 = entity.widgetFlipControl ? 1 : 0;
    statement.bindLong(11, _tmp_1);
    statement.bindLong(12, entity.widgetRotationType);
    statement.bindLong(13, entity.widgetShape);
    statement.bindLong(14, entity.widgetOpacity);
    statement.bindLong(15, entity.widgetPosition);
    statement.bindLong(16, entity.widgetSize);
    final int _tmp_2;
    _tmp_2 = entity.widgetLoadingIndicator ? 1 : 0;
    statement.bindLong(17, _tmp_2);
  }
}
