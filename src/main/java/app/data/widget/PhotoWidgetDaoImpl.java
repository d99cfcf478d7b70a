/*
 * Implements the widget DAO over a Room database, reading rows of the PhotoWidgets table into
 * WidgetConfig objects and writing them back. The two queries build their SQL inline, run it
 * through a pooled RoomSQLiteQuery and map each cursor row field by field, turning integer flags
 * into booleans. Writes go through three statement holders created once in the constructor: the
 * insertion adapter, the update adapter and the delete query, each of which owns its SQL and
 * binding. The only state is the database reference and those holders, so one instance serves
 * every call made against that database.
 */
package app.data.widget;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.WidgetConfig;

import java.util.ArrayList;

/**
 * Every write runs between beginTransaction and endTransaction. setTransactionSuccessful is reached
 * only when the write did not throw.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoWidgetDaoImpl implements PhotoWidgetDao {
  // Database that every query and transaction runs against; it is also passed to each statement
  // holder built in the constructor.
  public final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement used by insertWidget.
  public final PhotoWidgetInsertionAdapter __insertionAdapterOfWidgetConfig;

  // Binds the UPDATE statement keyed on widgetId, used by updateWidget.
  public final PhotoWidgetUpdateAdapter __updateAdapterOfWidgetConfig;

  // Holds the delete-by-id statement used by deleteWidget; a statement taken from it with acquire
  // must be handed back with release.
  public final PhotoWidgetDeleteQuery __preparedStmtOfDeleteWidget;

  // Each holder receives the same database, so the statements they compile belong to it; nothing
  // runs until one of the methods below is called.
  public PhotoWidgetDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetConfig = new PhotoWidgetInsertionAdapter(__db);
    this.__updateAdapterOfWidgetConfig = new PhotoWidgetUpdateAdapter(__db);
    this.__preparedStmtOfDeleteWidget = new PhotoWidgetDeleteQuery(__db);
  }

  // Returns every row as a new list; an empty table gives an empty list, not null.
  @Override
  public ArrayList<WidgetConfig> getAllWidgets() {
    final String _sql = "SELECT * FROM PhotoWidgets";
    // Acquires a pooled query object with zero bind arguments; the finally block releases it back
    // to the pool after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room checks that the calling thread is not inside a suspending transaction before this
    // blocking query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the row loop, so the table's column
      // order does not matter; a missing column makes the lookup throw before any row is read.
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfWidgetTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetTitle");
      final int _cursorIndexOfWidgetCustomArrangement = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetCustomArrangement");
      final int _cursorIndexOfWidgetRow = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetRow");
      final int _cursorIndexOfWidgetColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetColumn");
      final int _cursorIndexOfWidgetColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetColorCode");
      final int _cursorIndexOfWidgetBorderSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetBorderSpace");
      final int _cursorIndexOfWidgetCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetCropType");
      final int _cursorIndexOfWidgetCornerBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetCornerBorder");
      final int _cursorIndexOfWidgetInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetInterval");
      final int _cursorIndexOfWidgetFlipControl = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetFlipControl");
      final int _cursorIndexOfWidgetRotationType = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetRotationType");
      final int _cursorIndexOfWidgetShape = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetShape");
      final int _cursorIndexOfWidgetOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetOpacity");
      final int _cursorIndexOfWidgetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetPosition");
      final int _cursorIndexOfWidgetSize = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetSize");
      final int _cursorIndexOfWidgetLoadingIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetLoadingIndicator");
      // The capacity comes from the row count, so the list does not grow while it is filled.
      final ArrayList<WidgetConfig> _result = new ArrayList<WidgetConfig>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfig _item;
        _item = new WidgetConfig();
        _item.widgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        // The null check keeps a NULL title as null instead of passing that column to getString.
        _item.widgetTitle = _cursor.isNull(_cursorIndexOfWidgetTitle) ? null : _cursor.getString(_cursorIndexOfWidgetTitle);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfWidgetCustomArrangement);
        // Booleans are stored as integers: 0 reads as false and any other value, such as 1, reads
        // as true. The adapters' bind methods write 1 or 0.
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
      // Closing the cursor and releasing the query also run when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Writes every column of the row whose widgetId matches the entity's id. The row count from
  // executeUpdateDelete is discarded, so an id with no row changes nothing and reports nothing.
  @Override
  public void updateWidget(final WidgetConfig widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final PhotoWidgetUpdateAdapter _adapter = __updateAdapterOfWidgetConfig;
      // bind and run the update statement, then hand it back to the adapter
      final SupportSQLiteStatement _stmt = _adapter.acquire();
      try {
        _adapter.bind(_stmt, widget);
        _stmt.executeUpdateDelete();
      } finally {
        _adapter.release(_stmt);
      }
      // Skipped if binding or execution threw, while the statement is still returned to the
      // adapter and endTransaction still runs.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The insertion adapter acquires, binds, executes and releases its statement inside this
  // transaction. Its INSERT OR REPLACE means a clash on a unique or primary key replaces the
  // existing row instead of failing.
  @Override
  public void insertWidget(final WidgetConfig widget) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWidgetConfig.insert(widget);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with the given id; an id with no row deletes nothing and raises no error.
  @Override
  public void deleteWidget(final int widgetId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction opens. In finally, endTransaction runs before the
    // statement is handed back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWidget.acquire();
    // Index 1 is the only placeholder, the one in the DELETE statement's WHERE clause.
    _stmt.bindLong(1, widgetId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWidget.release(_stmt);
    }
  }

  // Returns the matching row, or null when no row has that id.
  @Override
  public WidgetConfig getWidgetById(final int widgetId) {
    final String _sql = "SELECT * FROM PhotoWidgets where widgetId = ?";
    // The query has one bind argument, the id placeholder, which is bound at index 1 next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, widgetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfWidgetTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetTitle");
      final int _cursorIndexOfWidgetCustomArrangement = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetCustomArrangement");
      final int _cursorIndexOfWidgetRow = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetRow");
      final int _cursorIndexOfWidgetColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetColumn");
      final int _cursorIndexOfWidgetColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetColorCode");
      final int _cursorIndexOfWidgetBorderSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetBorderSpace");
      final int _cursorIndexOfWidgetCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetCropType");
      final int _cursorIndexOfWidgetCornerBorder = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetCornerBorder");
      final int _cursorIndexOfWidgetInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetInterval");
      final int _cursorIndexOfWidgetFlipControl = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetFlipControl");
      final int _cursorIndexOfWidgetRotationType = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetRotationType");
      final int _cursorIndexOfWidgetShape = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetShape");
      final int _cursorIndexOfWidgetOpacity = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetOpacity");
      final int _cursorIndexOfWidgetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetPosition");
      final int _cursorIndexOfWidgetSize = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetSize");
      final int _cursorIndexOfWidgetLoadingIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetLoadingIndicator");
      final WidgetConfig _result;
      // Only the first row is read; if several rows matched, the rest are ignored.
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
        // A missing id gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // This cleanup runs on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }
}
