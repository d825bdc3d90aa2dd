/*
 * Stores string values by key in one Room table. Store upserts a single entry, load reads the
 * value for one key, and clear deletes every row. Store and clear each run in their own
 * transaction. Every method first asks Room to check that it is not being called inside a
 * suspending transaction.
 */
package app.keyval;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room access to the MobileClientScriptsKeyValEntity table, one value per key.
 */
public final class KeyValStore_Impl extends KeyValStore {
  private final RoomDatabase __db;

  /**
   * Binds the key to the first placeholder and the value to the second.
   */
  private final EntityInsertionAdapter<KeyValEntry> __insertionAdapterOfKeyValEntry;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public KeyValStore_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyValEntry = new EntityInsertionAdapter<KeyValEntry>(__db) {
      @Override
      public String createQuery() {
        // REPLACE makes a second store of the same key overwrite its row, so each key keeps one
        // value.
        return "INSERT OR REPLACE INTO `MobileClientScriptsKeyValEntity` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValEntry value) {
        stmt.bindString(1, value.getKey());
        // A null value is written as SQL NULL, which load returns as null, just like a missing
        // key.
        if (value.getValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getValue());
        }
      }
    };
    // The delete is compiled once and shared; each clear acquires it and must release it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM MobileClientScriptsKeyValEntity";
      }
    };
  }

  @Override
  public void store(final KeyValEntry entry) {
    __db.assertNotSuspendingTransaction();
    // The insert commits only if setTransactionSuccessful is reached; if it throws, endTransaction
    // rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKeyValEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String load(final String key) {
    // Taken from Room's query pool with one bind slot and returned in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value FROM MobileClientScriptsKeyValEntity WHERE `key` = ?", 1);
    _statement.bindString(1, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Both no row and a NULL column give null, so callers can't tell a missing key from a stored
      // null.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getString(0);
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
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release happens in finally, after the transaction ends, so the shared statement is
      // returned even when the delete throws.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  /**
   * No type converters are needed because both columns are plain strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
