package app.data.widget;

import android.database.Cursor;

import com.google.android.gms.internal.ads.se;

import h1.q;
import h1.s_2;

import l1.f_2;

import model.WidgetConfig;

import java.util.ArrayList;

/**
 * Every write runs between __db.c() and __db.k(). __db.n() is reached only when the write did not
 * throw.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoWidgetDaoImpl implements PhotoWidgetDao {
  public final q __db;

  public final PhotoWidgetInsertionAdapter __insertionAdapterOfWidgetConfig;

  public final PhotoWidgetUpdateAdapter __updateAdapterOfWidgetConfig;

  public final PhotoWidgetDeleteQuery __preparedStmtOfDeleteWidget;

  public PhotoWidgetDaoImpl(final q __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetConfig = new PhotoWidgetInsertionAdapter(__db);
    this.__updateAdapterOfWidgetConfig = new PhotoWidgetUpdateAdapter(__db);
    this.__preparedStmtOfDeleteWidget = new PhotoWidgetDeleteQuery(__db);
  }

  @Override
  public ArrayList<WidgetConfig> getAllWidgets() {
    final String _sql = "SELECT * FROM PhotoWidgets";
    final s_2 _statement = s_2.w(0, _sql);
    __db.b();
    final Cursor _cursor = se.f(__db, _statement);
    try {
      final int _cursorIndexOfWidgetId = d.a_2.d(_cursor, "widgetId");
      final int _cursorIndexOfWidgetTitle = d.a_2.d(_cursor, "widgetTitle");
      final int _cursorIndexOfWidgetCustomArrangement = d.a_2.d(_cursor, "widgetCustomArrangement");
      final int _cursorIndexOfWidgetRow = d.a_2.d(_cursor, "widgetRow");
      final int _cursorIndexOfWidgetColumn = d.a_2.d(_cursor, "widgetColumn");
      final int _cursorIndexOfWidgetColorCode = d.a_2.d(_cursor, "widgetColorCode");
      final int _cursorIndexOfWidgetBorderSpace = d.a_2.d(_cursor, "widgetBorderSpace");
      final int _cursorIndexOfWidgetCropType = d.a_2.d(_cursor, "widgetCropType");
      final int _cursorIndexOfWidgetCornerBorder = d.a_2.d(_cursor, "widgetCornerBorder");
      final int _cursorIndexOfWidgetInterval = d.a_2.d(_cursor, "widgetInterval");
      final int _cursorIndexOfWidgetFlipControl = d.a_2.d(_cursor, "widgetFlipControl");
      final int _cursorIndexOfWidgetRotationType = d.a_2.d(_cursor, "widgetRotationType");
      final int _cursorIndexOfWidgetShape = d.a_2.d(_cursor, "widgetShape");
      final int _cursorIndexOfWidgetOpacity = d.a_2.d(_cursor, "widgetOpacity");
      final int _cursorIndexOfWidgetPosition = d.a_2.d(_cursor, "widgetPosition");
      final int _cursorIndexOfWidgetSize = d.a_2.d(_cursor, "widgetSize");
      final int _cursorIndexOfWidgetLoadingIndicator = d.a_2.d(_cursor, "widgetLoadingIndicator");
      // The list is presized from the row count. An empty table yields an empty list, never null.
      final ArrayList<WidgetConfig> _result = new ArrayList<WidgetConfig>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfig _item;
        _item = new WidgetConfig();
        _item.widgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        // widgetTitle is the only column with a null check; every other column is read with
        // getInt.
        _item.widgetTitle = _cursor.isNull(_cursorIndexOfWidgetTitle) ? null : _cursor.getString(_cursorIndexOfWidgetTitle);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWidgetCustomArrangement);
        // Booleans are stored as integers, and any nonzero value reads as true (2 gives true, 0
        // gives false).
        _item.widgetCustomArrangement = _tmp != 0;
        _item.widgetRow = _cursor.getInt(_cursorIndexOfWidgetRow);
        _item.widgetColumn = _cursor.getInt(_cursorIndexOfWidgetColumn);
        _item.widgetColorCode = _cursor.getInt(_cursorIndexOfWidgetColorCode);
        _item.widgetBorderSpace = _cursor.getInt(_cursorIndexOfWidgetBorderSpace);
        _item.widgetCropType = _cursor.getInt(_cursorIndexOfWidgetCropType);
        _item.widgetCornerBorder = _cursor.getInt(_cursorIndexOfWidgetCornerBorder);
        _item.widgetInterval = _cursor.getInt(_cursorIndexOfWidgetInterval);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWidgetFlipControl);
        _item.widgetFlipControl = _tmp_1 != 0;
        _item.widgetRotationType = _cursor.getInt(_cursorIndexOfWidgetRotationType);
        _item.widgetShape = _cursor.getInt(_cursorIndexOfWidgetShape);
        _item.widgetOpacity = _cursor.getInt(_cursorIndexOfWidgetOpacity);
        _item.widgetPosition = _cursor.getInt(_cursorIndexOfWidgetPosition);
        _item.widgetSize = _cursor.getInt(_cursorIndexOfWidgetSize);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWidgetLoadingIndicator);
        _item.widgetLoadingIndicator = _tmp_2 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the statement are released on every path, including a read that
      // throws.
      _cursor.close();
      _statement.A();
    }
  }

  @Override
  public void updateWidget(final WidgetConfig widget) {
    __db.b();
    __db.c();
    try {
      final PhotoWidgetUpdateAdapter _adapter = __updateAdapterOfWidgetConfig;
      // bind and run the update statement, then hand it back to the adapter
      final f_2 _stmt = _adapter.a();
      try {
        _adapter.d(_stmt, widget);
        _stmt.i();
      } finally {
        _adapter.c(_stmt);
      }
      // Skipped if binding or execution threw, while the statement is still returned to the
      // adapter and k() still runs.
      __db.n();
    } finally {
      __db.k();
    }
  }

  @Override
  public void insertWidget(final WidgetConfig widget) {
    __db.b();
    __db.c();
    try {
      // The insert SQL is INSERT OR REPLACE, so a conflicting row is replaced instead of making
      // the insert fail.
      __insertionAdapterOfWidgetConfig.e(widget);
      __db.n();
    } finally {
      __db.k();
    }
  }

  @Override
  public void deleteWidget(final int widgetId) {
    __db.b();
    // The id is bound before c() opens the transaction. In finally, k() runs before the statement
    // is handed back.
    final f_2 _stmt = __preparedStmtOfDeleteWidget.a();
    _stmt.n(1, widgetId);
    __db.c();
    try {
      _stmt.i();
      __db.n();
    } finally {
      __db.k();
      __preparedStmtOfDeleteWidget.c(_stmt);
    }
  }

  @Override
  public WidgetConfig getWidgetById(final int widgetId) {
    final String _sql = "SELECT * FROM PhotoWidgets where widgetId = ?";
    final s_2 _statement = s_2.w(1, _sql);
    _statement.n(1, widgetId);
    __db.b();
    final Cursor _cursor = se.f(__db, _statement);
    try {
      final int _cursorIndexOfWidgetId = d.a_2.d(_cursor, "widgetId");
      final int _cursorIndexOfWidgetTitle = d.a_2.d(_cursor, "widgetTitle");
      final int _cursorIndexOfWidgetCustomArrangement = d.a_2.d(_cursor, "widgetCustomArrangement");
      final int _cursorIndexOfWidgetRow = d.a_2.d(_cursor, "widgetRow");
      final int _cursorIndexOfWidgetColumn = d.a_2.d(_cursor, "widgetColumn");
      final int _cursorIndexOfWidgetColorCode = d.a_2.d(_cursor, "widgetColorCode");
      final int _cursorIndexOfWidgetBorderSpace = d.a_2.d(_cursor, "widgetBorderSpace");
      final int _cursorIndexOfWidgetCropType = d.a_2.d(_cursor, "widgetCropType");
      final int _cursorIndexOfWidgetCornerBorder = d.a_2.d(_cursor, "widgetCornerBorder");
      final int _cursorIndexOfWidgetInterval = d.a_2.d(_cursor, "widgetInterval");
      final int _cursorIndexOfWidgetFlipControl = d.a_2.d(_cursor, "widgetFlipControl");
      final int _cursorIndexOfWidgetRotationType = d.a_2.d(_cursor, "widgetRotationType");
      final int _cursorIndexOfWidgetShape = d.a_2.d(_cursor, "widgetShape");
      final int _cursorIndexOfWidgetOpacity = d.a_2.d(_cursor, "widgetOpacity");
      final int _cursorIndexOfWidgetPosition = d.a_2.d(_cursor, "widgetPosition");
      final int _cursorIndexOfWidgetSize = d.a_2.d(_cursor, "widgetSize");
      final int _cursorIndexOfWidgetLoadingIndicator = d.a_2.d(_cursor, "widgetLoadingIndicator");
      final WidgetConfig _result;
      // Only the first matching row is read.
      if (_cursor.moveToFirst()) {
        _result = new WidgetConfig();
        _result.widgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        _result.widgetTitle = _cursor.isNull(_cursorIndexOfWidgetTitle) ? null : _cursor.getString(_cursorIndexOfWidgetTitle);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWidgetCustomArrangement);
        _result.widgetCustomArrangement = _tmp != 0;
        _result.widgetRow = _cursor.getInt(_cursorIndexOfWidgetRow);
        _result.widgetColumn = _cursor.getInt(_cursorIndexOfWidgetColumn);
        _result.widgetColorCode = _cursor.getInt(_cursorIndexOfWidgetColorCode);
        _result.widgetBorderSpace = _cursor.getInt(_cursorIndexOfWidgetBorderSpace);
        _result.widgetCropType = _cursor.getInt(_cursorIndexOfWidgetCropType);
        _result.widgetCornerBorder = _cursor.getInt(_cursorIndexOfWidgetCornerBorder);
        _result.widgetInterval = _cursor.getInt(_cursorIndexOfWidgetInterval);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfWidgetFlipControl);
        _result.widgetFlipControl = _tmp_1 != 0;
        _result.widgetRotationType = _cursor.getInt(_cursorIndexOfWidgetRotationType);
        _result.widgetShape = _cursor.getInt(_cursorIndexOfWidgetShape);
        _result.widgetOpacity = _cursor.getInt(_cursorIndexOfWidgetOpacity);
        _result.widgetPosition = _cursor.getInt(_cursorIndexOfWidgetPosition);
        _result.widgetSize = _cursor.getInt(_cursorIndexOfWidgetSize);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfWidgetLoadingIndicator);
        _result.widgetLoadingIndicator = _tmp_2 != 0;
      } else {
        // No matching widgetId returns null, not an empty config.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.A();
    }
  }
}
