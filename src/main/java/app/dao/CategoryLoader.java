/*
 * Runs a given Room query against the database of its owning CategoryDaoImpl and turns every
 * returned row into a CategoryTile. It is a Callable, so the caller decides where and when the
 * query runs. The query is kept for the object's lifetime and released only in finalize, so call
 * can run more than once, and each call closes its own cursor.
 */
package app.dao;

import android.database.Cursor;

import de.alrolia.shop.model.response.category.CategoryTile;

import java.util.concurrent.Callable;

public final class CategoryLoader implements Callable<java.util.ArrayList<CategoryTile>> {

  /**
   * Конструктор
   */
  public CategoryLoader(CategoryDaoImpl categoryLoader, androidx.room.RoomSQLiteQuery statement) {
    this.owner = categoryLoader;
    this.query = statement;
  }

  /**
   * Ссылка на экземпляр, владеющий этим загрузчиком {@link CategoryDaoImpl}
   */
  public final CategoryDaoImpl owner;

  /**
   * Ссылка на query, загружающий категории
   */
  public final androidx.room.RoomSQLiteQuery query;

  @Override
  public java.util.ArrayList<CategoryTile> call() {

    // Получить все строки таблицы категорий
    Cursor _cursor = androidx.room.util.DBUtil.query(owner.getDatabase(), query, false);
    try {
      final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfPhotoUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfForeignId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "foreignId");
      // The list is presized to the row count, so an empty table yields an empty list, never null.
      final java.util.ArrayList<de.alrolia.shop.model.response.category.CategoryTile> _result = new java.util.ArrayList<de.alrolia.shop.model.response.category.CategoryTile>(_cursor.getCount());

      // Заполнить список содержимым
      while(_cursor.moveToNext()) {
        final de.alrolia.shop.model.response.category.CategoryTile _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpCount;
        // count and order are read without a null check, unlike the string columns, where NULL
        // becomes null.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final String _tmpPhotoUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        final String _tmpForeignId;
        if (_cursor.isNull(_cursorIndexOfForeignId)) {
          _tmpForeignId = null;
        } else {
          _tmpForeignId = _cursor.getString(_cursorIndexOfForeignId);
        }
        // The constructor takes count and order first, then id, name, photoUrl and foreignId,
        // which differs from the column order.
        _item = new de.alrolia.shop.model.response.category.CategoryTile(_tmpCount,_tmpOrder,_tmpId,_tmpName,_tmpPhotoUrl,_tmpForeignId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query stays held until finalize.
      _cursor.close();
    }
  }

  @Override
  public final void finalize() {
    // The query is released when the garbage collector finalizes this loader, not when call
    // returns.
    query.release();
  }
}
