/*
 * Stores and reads `RadioEntity` rows in the `radio` table of a `RoomDatabase`. It can insert or
 * replace a row, delete one row by id or every row, list all rows newest first, count them and
 * fetch one row by id. Each method first checks that it is not inside a suspending transaction.
 * Writes run inside their own transaction. The two deletes reuse shared statements that are
 * acquired and released around each call. Reads acquire a pooled query, map cursor columns onto a
 * fresh entity by name, and always close the cursor and release the query afterwards.
 */
package today.khmerpress.app.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DAO_Impl implements DAO {
  // The database that every statement and query below runs against; all methods share it.
  private final RoomDatabase __db;

  // Binds the eight fields of a `RadioEntity` into the insert statement; built once and reused on
  // every `insertRadio` call.
  private final EntityInsertionAdapter<RadioEntity> __insertionAdapterOfRadioEntity;

  // Reusable single-row delete; callers must pair each `acquire` with a `release`.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRadio;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRadio;

  // Only builds the three statement holders, so each later call can reuse them rather than rebuild
  // its SQL.
  public DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRadioEntity = new EntityInsertionAdapter<RadioEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a uniqueness conflict replaces the existing row instead of failing, so
        // saving the same radio twice updates it rather than throwing.
        return "INSERT OR REPLACE INTO `radio` (`radio_id`,`radio_name`,`en_name`,`radio_type`,`radio_image`,`radio_url`,`category_name`,`saved_date`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, RadioEntity value) {
        // Placeholders 1 to 8 follow the column list order. Each nullable string binds SQL NULL
        // explicitly because `bindString` is not given a null. The Java field `type` fills the
        // `radio_type` column.
        if (value.radio_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.radio_id);
        }
        if (value.radio_name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.radio_name);
        }
        if (value.en_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.en_name);
        }
        if (value.type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.type);
        }
        if (value.radio_image == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.radio_image);
        }
        if (value.radio_url == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.radio_url);
        }
        if (value.category_name == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.category_name);
        }
        // `saved_date` is a primitive long, so it is bound directly and can never be NULL here.
        stmt.bindLong(8, value.saved_date);
      }
    };
    this.__preparedStmtOfDeleteRadio = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM radio WHERE radio_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRadio = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM radio";
        return _query;
      }
    };
  }

  @Override
  public void insertRadio(final RadioEntity radioEntity) {
    __db.assertNotSuspendingTransaction();
    // `setTransactionSuccessful` is reached only if the insert does not throw. `endTransaction` in
    // the finally block then commits, or rolls back on failure.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRadioEntity.insert(radioEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRadio(final String radio_id) {
    __db.assertNotSuspendingTransaction();
    // Returns the shared statement when it is free, or a new one otherwise. The outer finally
    // below must release it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRadio.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and `radio_id = NULL` is never true in SQL, so a null id deletes
    // nothing.
    if (radio_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, radio_id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally, so the shared statement is returned even when the
      // transaction throws.
      __preparedStmtOfDeleteRadio.release(_stmt);
    }
  }

  @Override
  public void deleteAllRadio() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute-in-transaction and release pattern as `deleteRadio`, but with no
    // arguments to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRadio.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllRadio.release(_stmt);
    }
  }

  @Override
  public List<RadioEntity> getAllRadio() {
    // Newest saved first: rows with `saved_date` values 300, 100 and 200 come back as 300, 200,
    // 100.
    final String _sql = "SELECT * FROM radio ORDER BY saved_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, so the order of `SELECT *` does not matter. A
      // missing column throws before any row is read.
      final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_id");
      final int _cursorIndexOfRadioName = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_name");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_type");
      final int _cursorIndexOfRadioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_image");
      final int _cursorIndexOfRadioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_url");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfSavedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_date");
      // Sized from the row count, so adding rows never grows the list.
      final List<RadioEntity> _result = new ArrayList<RadioEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RadioEntity _item;
        _item = new RadioEntity();
        // A NULL column leaves the field null. Otherwise the string is copied from the current
        // row.
        if (_cursor.isNull(_cursorIndexOfRadioId)) {
          _item.radio_id = null;
        } else {
          _item.radio_id = _cursor.getString(_cursorIndexOfRadioId);
        }
        if (_cursor.isNull(_cursorIndexOfRadioName)) {
          _item.radio_name = null;
        } else {
          _item.radio_name = _cursor.getString(_cursorIndexOfRadioName);
        }
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _item.en_name = null;
        } else {
          _item.en_name = _cursor.getString(_cursorIndexOfEnName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _item.type = null;
        } else {
          _item.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfRadioImage)) {
          _item.radio_image = null;
        } else {
          _item.radio_image = _cursor.getString(_cursorIndexOfRadioImage);
        }
        if (_cursor.isNull(_cursorIndexOfRadioUrl)) {
          _item.radio_url = null;
        } else {
          _item.radio_url = _cursor.getString(_cursorIndexOfRadioUrl);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item.category_name = null;
        } else {
          _item.category_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _item.saved_date = _cursor.getLong(_cursorIndexOfSavedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer getRadioCount() {
    // COUNT(radio_id) skips rows whose `radio_id` is NULL. For example, three rows with one null
    // id count as 2.
    final String _sql = "SELECT COUNT(radio_id) FROM radio";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // An aggregate query without GROUP BY yields one row, so the null branches only cover a
      // cursor with no row or a NULL value.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RadioEntity getRadio(final String radio_id) {
    // LIMIT 1 keeps at most one row, so the mapping below reads only the first.
    final String _sql = "SELECT * FROM radio WHERE radio_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL matches no row, so a null id makes this method return null.
    if (radio_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, radio_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRadioId = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_id");
      final int _cursorIndexOfRadioName = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_name");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_type");
      final int _cursorIndexOfRadioImage = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_image");
      final int _cursorIndexOfRadioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "radio_url");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfSavedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "saved_date");
      final RadioEntity _result;
      // No matching row gives a null result rather than an empty entity.
      if (_cursor.moveToFirst()) {
        _result = new RadioEntity();
        if (_cursor.isNull(_cursorIndexOfRadioId)) {
          _result.radio_id = null;
        } else {
          _result.radio_id = _cursor.getString(_cursorIndexOfRadioId);
        }
        if (_cursor.isNull(_cursorIndexOfRadioName)) {
          _result.radio_name = null;
        } else {
          _result.radio_name = _cursor.getString(_cursorIndexOfRadioName);
        }
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _result.en_name = null;
        } else {
          _result.en_name = _cursor.getString(_cursorIndexOfEnName);
        }
        if (_cursor.isNull(_cursorIndexOfType)) {
          _result.type = null;
        } else {
          _result.type = _cursor.getString(_cursorIndexOfType);
        }
        if (_cursor.isNull(_cursorIndexOfRadioImage)) {
          _result.radio_image = null;
        } else {
          _result.radio_image = _cursor.getString(_cursorIndexOfRadioImage);
        }
        if (_cursor.isNull(_cursorIndexOfRadioUrl)) {
          _result.radio_url = null;
        } else {
          _result.radio_url = _cursor.getString(_cursorIndexOfRadioUrl);
        }
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _result.category_name = null;
        } else {
          _result.category_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        _result.saved_date = _cursor.getLong(_cursorIndexOfSavedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list means this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
