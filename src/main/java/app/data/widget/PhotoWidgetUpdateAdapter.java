/*
 * Tells Room's update adapter how to write a WidgetConfig over its existing PhotoWidgets row: the
 * UPDATE SQL and how each field is bound, with the id bound a second time to select the row.
 */
package app.data.widget;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.WidgetConfig;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoWidgetUpdateAdapter extends EntityDeletionOrUpdateAdapter<WidgetConfig> {
  public PhotoWidgetUpdateAdapter(final RoomDatabase __db) {
    super(__db);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation fail this statement and undo its changes. The WHERE
    // clause matches the same id that SET writes, so the row keeps its id.
    return "UPDATE OR ABORT `PhotoWidgets` SET `widgetId` = ?,`widgetTitle` = ?,`widgetCustomArrangement` = ?,`widgetRow` = ?,`widgetColumn` = ?,`widgetColorCode` = ?,`widgetBorderSpace` = ?,`widgetCropType` = ?,`widgetCornerBorder` = ?,`widgetInterval` = ?,`widgetFlipControl` = ?,`widgetRotationType` = ?,`widgetShape` = ?,`widgetOpacity` = ?,`widgetPosition` = ?,`widgetSize` = ?,`widgetLoadingIndicator` = ? WHERE `widgetId` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final WidgetConfig entity) {
    // Indexes 1 to 17 follow the SET list order in createQuery().
    statement.bindLong(1, entity.widgetId);
    // A null title clears the stored title to NULL.
    if (entity.widgetTitle == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.widgetTitle);
    }
    final int _tmp;
    // The flag is stored as 1 or 0, matching how the DAO reads flags back.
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
    // Index 18 is the WHERE placeholder and takes the entity's own id, so an entity whose id has
    // no row updates nothing.
    statement.bindLong(18, entity.widgetId);
  }
}
