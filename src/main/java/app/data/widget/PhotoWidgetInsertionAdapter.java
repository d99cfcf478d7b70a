package app.data.widget;

import h1.e_2;
import h1.q;

import l1.f_2;

import model.WidgetConfig;

/**
 * Supplies the insert SQL and binds a WidgetConfig into it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoWidgetInsertionAdapter extends e_2 {
  public PhotoWidgetInsertionAdapter(final q __db) {
    super(__db);
  }

  @Override
  public final String b() {
    // nullif(?, 0) stores a widgetId of 0 as NULL, while any other id is written as given.
    return "INSERT OR REPLACE INTO `PhotoWidgets` (`widgetId`,`widgetTitle`,`widgetCustomArrangement`,`widgetRow`,`widgetColumn`,`widgetColorCode`,`widgetBorderSpace`,`widgetCropType`,`widgetCornerBorder`,`widgetInterval`,`widgetFlipControl`,`widgetRotationType`,`widgetShape`,`widgetOpacity`,`widgetPosition`,`widgetSize`,`widgetLoadingIndicator`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void d(final f_2 statement, final Object value) {
    final WidgetConfig entity = (WidgetConfig) value;
    // Bind indexes 1 to 17 follow the column order in b(), so reordering either side shifts every
    // value.
    statement.n(1, entity.widgetId);
    if (entity.widgetTitle == null) {
      statement.y(2);
    } else {
      statement.h(2, entity.widgetTitle);
    }
    final int _tmp;
    // Booleans are written as 1 or 0, which matches the nonzero test used when reading.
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
  }
}
