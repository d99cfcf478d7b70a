package app.data.widget;

import h1.d_2;
import h1.q;

import l1.f_2;

import model.WidgetConfig;

/**
 * Supplies the update SQL and binds a WidgetConfig into it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoWidgetUpdateAdapter extends d_2<WidgetConfig> {
  public PhotoWidgetUpdateAdapter(final q __db) {
    super(__db);
  }

  @Override
  public final String b() {
    // OR ABORT stops the statement on a constraint conflict. widgetId is both set and matched, and
    // both values come from entity.widgetId, so this update never changes the key.
    return "UPDATE OR ABORT `PhotoWidgets` SET `widgetId` = ?,`widgetTitle` = ?,`widgetCustomArrangement` = ?,`widgetRow` = ?,`widgetColumn` = ?,`widgetColorCode` = ?,`widgetBorderSpace` = ?,`widgetCropType` = ?,`widgetCornerBorder` = ?,`widgetInterval` = ?,`widgetFlipControl` = ?,`widgetRotationType` = ?,`widgetShape` = ?,`widgetOpacity` = ?,`widgetPosition` = ?,`widgetSize` = ?,`widgetLoadingIndicator` = ? WHERE `widgetId` = ?";
  }

  @Override
  public final void d(final f_2 statement, final WidgetConfig entity) {
    // Indexes 1 to 17 follow the SET list order in b().
    statement.n(1, entity.widgetId);
    if (entity.widgetTitle == null) {
      statement.y(2);
    } else {
      statement.h(2, entity.widgetTitle);
    }
    final int _tmp;
    _tmp = entity.widgetCustomArrangement ? 1 : 0;
    statement.n(3, _tmp);
    statement.n(4, entity.widgetRow);
    statement.n(5, entity.widgetColumn);
    statement.n(6, entity.widgetColorCode);
    statement.n(7, entity.widgetBorderSpace);
    statement.n(8, entity.widgetCropType);
    statement.n(9, entity.widgetCornerBorder);
    statement.n(10, entity.widgetInterval);
    final int _tmp_1;
    _tmp_1 = entity.widgetFlipControl ? 1 : 0;
    statement.n(11, _tmp_1);
    statement.n(12, entity.widgetRotationType);
    statement.n(13, entity.widgetShape);
    statement.n(14, entity.widgetOpacity);
    statement.n(15, entity.widgetPosition);
    statement.n(16, entity.widgetSize);
    final int _tmp_2;
    _tmp_2 = entity.widgetLoadingIndicator ? 1 : 0;
    statement.n(17, _tmp_2);
    // Index 18 is the WHERE key. An id with no row updates nothing and raises no error.
    statement.n(18, entity.widgetId);
  }
}
