/*
 * Room data access that stores preferences in six tables, one each for float, int, String, long,
 * boolean and string-set values. Each write runs inside its own transaction, using either a
 * per-table insertion adapter or a shared delete statement. Single lookups run a pooled query
 * synchronously and return null when no row or a NULL value is found. The getAll methods return
 * Flowables that rerun their query whenever Room reports a change to the matching table. String
 * sets pass through one StringSetConverter, serialised on insert and parsed on read.
 */
package app.storage;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room implementation of PreferenceDao: one table per value type, keyed by (nameSpace, key). An
 * insert replaces the row under the same key.
 */
public final class PreferenceDao_Impl implements PreferenceDao {
  /**
   * The database shared by every adapter, statement and query below; each transaction is opened
   * and closed on it.
   */
  private final RoomDatabase __db;

  /**
   * One converter serves both directions, so the text its toJson writes in the string-set adapter
   * must be what fromJson accepts in readStringSet.
   */
  private final StringSetConverter __stringSetConverter = new StringSetConverter();

  /**
   * Each insertion adapter is compiled once per DAO instance and paired with the delete statement
   * declared after it for the same table.
   */
  private final EntityInsertionAdapter<FloatPreference> __insertionAdapterOfFloatPreference;

  /**
   * A shared statement is reused while free; if it is still held when another caller acquires it,
   * Room compiles a separate one, so every acquire needs a matching release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteFloat;

  private final EntityInsertionAdapter<IntPreference> __insertionAdapterOfIntPreference;

  private final SharedSQLiteStatement __preparedStmtOfDeleteInt;

  private final EntityInsertionAdapter<StringPreferenceEntity> __insertionAdapterOfStringPreferenceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteString;

  private final EntityInsertionAdapter<LongPreferenceEntity> __insertionAdapterOfLongPreferenceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLong;

  private final EntityInsertionAdapter<BooleanPreferenceEntity> __insertionAdapterOfBooleanPreferenceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBoolean;

  private final EntityInsertionAdapter<StringSetPreference> __insertionAdapterOfStringSetPreference;

  private final SharedSQLiteStatement __preparedStmtOfDeleteStringSet;

  public PreferenceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFloatPreference = new EntityInsertionAdapter<FloatPreference>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind slots used in bind: 1 is nameSpace, 2 is key, 3 is
        // value.
        return "INSERT OR REPLACE INTO `FloatPreference` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FloatPreference entity) {
        statement.bindString(1, entity.getNameSpace());
        statement.bindString(2, entity.getKey());
        // The float is widened to double for binding and narrowed back by getFloat when read, e.g.
        // 0.5f comes back as 0.5f.
        statement.bindDouble(3, entity.getValue());
      }
    };
    this.__preparedStmtOfDeleteFloat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both columns must match, so the same key under another nameSpace is left untouched.
        return "DELETE FROM `FloatPreference` WHERE nameSpace = ? AND `key` = ?";
      }
    };
    this.__insertionAdapterOfIntPreference = new EntityInsertionAdapter<IntPreference>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `IntPreference` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IntPreference entity) {
        statement.bindString(1, entity.getNameSpace());
        statement.bindString(2, entity.getKey());
        // The int is widened to long for binding; readers narrow it back with getInt.
        statement.bindLong(3, entity.getValue());
      }
    };
    this.__preparedStmtOfDeleteInt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `IntPreference` WHERE nameSpace = ? AND `key` = ?";
      }
    };
    this.__insertionAdapterOfStringPreferenceEntity = new EntityInsertionAdapter<StringPreferenceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StringPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StringPreferenceEntity entity) {
        statement.bindString(1, entity.getNameSpace());
        statement.bindString(2, entity.getKey());
        // The String value is bound as text in the third slot, just like the two key columns.
        statement.bindString(3, entity.getValue());
      }
    };
    this.__preparedStmtOfDeleteString = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StringPreferenceEntity` WHERE nameSpace = ? AND `key` = ?";
      }
    };
    this.__insertionAdapterOfLongPreferenceEntity = new EntityInsertionAdapter<LongPreferenceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LongPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, LongPreferenceEntity entity) {
        statement.bindString(1, entity.getNameSpace());
        statement.bindString(2, entity.getKey());
        // Bound at full 64-bit width, matching the getLong reads below.
        statement.bindLong(3, entity.getValue());
      }
    };
    this.__preparedStmtOfDeleteLong = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LongPreferenceEntity` WHERE nameSpace = ? AND `key` = ?";
      }
    };
    this.__insertionAdapterOfBooleanPreferenceEntity = new EntityInsertionAdapter<BooleanPreferenceEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `BooleanPreferenceEntity` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BooleanPreferenceEntity entity) {
        statement.bindString(1, entity.getNameSpace());
        statement.bindString(2, entity.getKey());
        // Booleans are stored as integers, true as 1 and false as 0; the readers turn them back
        // with a nonzero test.
        statement.bindLong(3, entity.getValue() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteBoolean = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `BooleanPreferenceEntity` WHERE nameSpace = ? AND `key` = ?";
      }
    };
    this.__insertionAdapterOfStringSetPreference = new EntityInsertionAdapter<StringSetPreference>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `StringSetPreference` (`nameSpace`,`key`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StringSetPreference entity) {
        statement.bindString(1, entity.getNameSpace());
        statement.bindString(2, entity.getKey());
        // The whole set is turned into one string by the converter, so each preference stays a
        // single row however many elements the set holds.
        statement.bindString(3, __stringSetConverter.toJson(entity.getValue()));
      }
    };
    this.__preparedStmtOfDeleteStringSet = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `StringSetPreference` WHERE nameSpace = ? AND `key` = ?";
      }
    };
  }

  /**
   * Writes one float preference in its own transaction and returns the row id reported by the
   * insert.
   */
  @Override
  public long insertFloat(final FloatPreference floatPreference) {
    // Room throws here if this blocking call is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFloatPreference.insertAndReturnId(floatPreference);
      // Reached only if the insert did not throw; without this mark, endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction in every case, committing when marked successful and rolling back
      // otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Removes the float preference for nameSpace and key; a missing row is not an error, because the
   * affected-row count is ignored.
   */
  @Override
  public void deleteFloat(final String nameSpace, final String key) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken and bound before the transaction starts and is returned only
    // in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFloat.acquire();
    _stmt.bindString(1, nameSpace);
    _stmt.bindString(2, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally lets later deletes reuse the compiled statement even if the
      // transaction failed.
      __preparedStmtOfDeleteFloat.release(_stmt);
    }
  }

  /**
   * Reads one float synchronously on the calling thread, returning null both when no row matches
   * and when the stored value is NULL.
   */
  @Override
  public Float getFloat(final String nameSpace, final String key) {
    // Borrows a pooled query sized for two arguments; it goes back to the pool in the finally
    // block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value FROM `FloatPreference` WHERE nameSpace = ? AND `key` = ?", 2);
    _statement.bindString(1, nameSpace);
    _statement.bindString(2, key);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean no copy of the cursor and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Float _result;
      // moveToFirst is false for an empty result, so the short-circuit skips reading column 0 of a
      // missing row; only the first row is examined.
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getFloat(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flowable that emits the full list for nameSpace and emits again whenever Room
   * reports a change to FloatPreference; a namespace with no rows emits an empty list.
   */
  @Override
  public Flowable<List<FloatPreference>> getAllFloat(final String nameSpace) {
    // Acquired and bound once, here, and reused by every rerun of call, so it cannot be released
    // after each emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `FloatPreference` WHERE nameSpace = ?", 1);
    _statement.bindString(1, nameSpace);
    return RxRoom.createFlowable(__db, false, new String[] {"FloatPreference"}, new Callable<List<FloatPreference>>() {
      @Override
      public List<FloatPreference> call() throws Exception {
        // Each emission opens a fresh cursor, which the finally block closes even if reading
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readFloat(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is garbage-collected, because the
        // Flowable may rerun it at any time before then.
        _statement.release();
      }
    });
  }

  /**
   * Column positions are looked up by name once, before the loop; a missing column throws instead
   * of reading a wrong index.
   */
  private List<FloatPreference> readFloat(final Cursor _cursor) {
    final int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    // Presized from the row count so the list never grows while it fills.
    final List<FloatPreference> _result = new ArrayList<FloatPreference>(_cursor.getCount());
    // Needs a cursor positioned before the first row, as a freshly opened one is; three rows then
    // give three entities in cursor order.
    while (_cursor.moveToNext()) {
      _result.add(new FloatPreference(_cursor.getString(_cursorIndexOfNameSpace), _cursor.getString(_cursorIndexOfKey), _cursor.getFloat(_cursorIndexOfValue)));
    }
    return _result;
  }

  /**
   * Same single-insert transaction as insertFloat, for the IntPreference table, returning the
   * reported row id.
   */
  @Override
  public long insertInt(final IntPreference intPreference) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfIntPreference.insertAndReturnId(intPreference);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the int preference for nameSpace and key inside a transaction; deleting an absent key
   * changes nothing.
   */
  @Override
  public void deleteInt(final String nameSpace, final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteInt.acquire();
    _stmt.bindString(1, nameSpace);
    _stmt.bindString(2, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returned whatever the outcome, so the shared delete statement stays reusable.
      __preparedStmtOfDeleteInt.release(_stmt);
    }
  }

  /**
   * Returns the int value or null; a stored NULL and an absent row both give null, so callers
   * cannot tell them apart.
   */
  @Override
  public Integer getInt(final String nameSpace, final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value FROM `IntPreference` WHERE nameSpace = ? AND `key` = ?", 2);
    _statement.bindString(1, nameSpace);
    _statement.bindString(2, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        // Reads the stored integer as 32 bits; values written through insertInt always fit.
        _result = _cursor.getInt(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes only the IntPreference table, so writes to the other preference tables do not make it
   * emit again.
   */
  @Override
  public Flowable<List<IntPreference>> getAllInt(final String nameSpace) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `IntPreference` WHERE nameSpace = ?", 1);
    _statement.bindString(1, nameSpace);
    return RxRoom.createFlowable(__db, false, new String[] {"IntPreference"}, new Callable<List<IntPreference>>() {
      @Override
      public List<IntPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readInt(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled query only after the callable is collected, as getAllFloat does.
        _statement.release();
      }
    });
  }

  /**
   * Same name-based column lookup and row loop as readFloat, building IntPreference entities.
   */
  private List<IntPreference> readInt(final Cursor _cursor) {
    final int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final List<IntPreference> _result = new ArrayList<IntPreference>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new IntPreference(_cursor.getString(_cursorIndexOfNameSpace), _cursor.getString(_cursorIndexOfKey), _cursor.getInt(_cursorIndexOfValue)));
    }
    return _result;
  }

  /**
   * Inserts or replaces one String preference in its own transaction and returns the reported row
   * id.
   */
  @Override
  public long insertString(final StringPreferenceEntity stringPreferenceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfStringPreferenceEntity.insertAndReturnId(stringPreferenceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the String preference matching both nameSpace and key; the row count from
   * executeUpdateDelete is discarded.
   */
  @Override
  public void deleteString(final String nameSpace, final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteString.acquire();
    _stmt.bindString(1, nameSpace);
    _stmt.bindString(2, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteString.release(_stmt);
    }
  }

  /**
   * The result type is already nullable, so an absent row and a NULL value both map straight to
   * null.
   */
  @Override
  public String getString(final String nameSpace, final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value FROM `StringPreferenceEntity` WHERE nameSpace = ? AND `key` = ?", 2);
    _statement.bindString(1, nameSpace);
    _statement.bindString(2, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        // Only the first matching row is read; later rows, if any, are ignored.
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

  /**
   * Emits every String preference in nameSpace and reruns when the StringPreferenceEntity table
   * changes.
   */
  @Override
  public Flowable<List<StringPreferenceEntity>> getAllString(final String nameSpace) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `StringPreferenceEntity` WHERE nameSpace = ?", 1);
    _statement.bindString(1, nameSpace);
    return RxRoom.createFlowable(__db, false, new String[] {"StringPreferenceEntity"}, new Callable<List<StringPreferenceEntity>>() {
      @Override
      public List<StringPreferenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readString(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds StringPreferenceEntity objects, reading all three columns as text.
   */
  private List<StringPreferenceEntity> readString(final Cursor _cursor) {
    final int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final List<StringPreferenceEntity> _result = new ArrayList<StringPreferenceEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new StringPreferenceEntity(_cursor.getString(_cursorIndexOfNameSpace), _cursor.getString(_cursorIndexOfKey), _cursor.getString(_cursorIndexOfValue)));
    }
    return _result;
  }

  /**
   * Inserts or replaces one long preference in its own transaction and returns the reported row
   * id.
   */
  @Override
  public long insertLong(final LongPreferenceEntity longPreferenceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLongPreferenceEntity.insertAndReturnId(longPreferenceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the long preference matching nameSpace and key; the shared statement is released in
   * the outer finally.
   */
  @Override
  public void deleteLong(final String nameSpace, final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLong.acquire();
    _stmt.bindString(1, nameSpace);
    _stmt.bindString(2, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteLong.release(_stmt);
    }
  }

  /**
   * Returns the full 64-bit value or null, mirroring the bindLong used when writing.
   */
  @Override
  public Long getLong(final String nameSpace, final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value FROM `LongPreferenceEntity` WHERE nameSpace = ? AND `key` = ?", 2);
    _statement.bindString(1, nameSpace);
    _statement.bindString(2, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        _result = _cursor.getLong(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits every long preference in nameSpace and reruns when LongPreferenceEntity changes.
   */
  @Override
  public Flowable<List<LongPreferenceEntity>> getAllLong(final String nameSpace) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `LongPreferenceEntity` WHERE nameSpace = ?", 1);
    _statement.bindString(1, nameSpace);
    return RxRoom.createFlowable(__db, false, new String[] {"LongPreferenceEntity"}, new Callable<List<LongPreferenceEntity>>() {
      @Override
      public List<LongPreferenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readLong(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds LongPreferenceEntity objects, reading the value column with getLong so no bits are
   * lost.
   */
  private List<LongPreferenceEntity> readLong(final Cursor _cursor) {
    final int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final List<LongPreferenceEntity> _result = new ArrayList<LongPreferenceEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new LongPreferenceEntity(_cursor.getString(_cursorIndexOfNameSpace), _cursor.getString(_cursorIndexOfKey), _cursor.getLong(_cursorIndexOfValue)));
    }
    return _result;
  }

  /**
   * Inserts or replaces one boolean preference in its own transaction; the value is stored as 1 or
   * 0 by the adapter.
   */
  @Override
  public long insertBoolean(final BooleanPreferenceEntity booleanPreferenceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBooleanPreferenceEntity.insertAndReturnId(booleanPreferenceEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the boolean preference matching nameSpace and key; a missing row is silently ignored.
   */
  @Override
  public void deleteBoolean(final String nameSpace, final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBoolean.acquire();
    _stmt.bindString(1, nameSpace);
    _stmt.bindString(2, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBoolean.release(_stmt);
    }
  }

  /**
   * Returns the stored flag or null when no row matches or the value is NULL.
   */
  @Override
  public Boolean getBoolean(final String nameSpace, final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT value FROM `BooleanPreferenceEntity` WHERE nameSpace = ? AND `key` = ?", 2);
    _statement.bindString(1, nameSpace);
    _statement.bindString(2, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        // Any nonzero integer counts as true, e.g. 1 or 2 gives true and only 0 gives false.
        _result = _cursor.getInt(0) != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits every boolean preference in nameSpace and reruns when BooleanPreferenceEntity changes.
   */
  @Override
  public Flowable<List<BooleanPreferenceEntity>> getAllBoolean(final String nameSpace) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `BooleanPreferenceEntity` WHERE nameSpace = ?", 1);
    _statement.bindString(1, nameSpace);
    return RxRoom.createFlowable(__db, false, new String[] {"BooleanPreferenceEntity"}, new Callable<List<BooleanPreferenceEntity>>() {
      @Override
      public List<BooleanPreferenceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readBoolean(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<BooleanPreferenceEntity> readBoolean(final Cursor _cursor) {
    final int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final List<BooleanPreferenceEntity> _result = new ArrayList<BooleanPreferenceEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // The same nonzero test as getBoolean turns each stored integer back into a boolean.
      _result.add(new BooleanPreferenceEntity(_cursor.getString(_cursorIndexOfNameSpace), _cursor.getString(_cursorIndexOfKey), _cursor.getInt(_cursorIndexOfValue) != 0));
    }
    return _result;
  }

  /**
   * Inserts or replaces one string-set preference in its own transaction, with the set serialised
   * by the converter inside the adapter.
   */
  @Override
  public long insertStringSet(final StringSetPreference stringSetPreference) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfStringSetPreference.insertAndReturnId(stringSetPreference);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the string-set preference matching nameSpace and key; the rest of the namespace is
   * untouched.
   */
  @Override
  public void deleteStringSet(final String nameSpace, final String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStringSet.acquire();
    _stmt.bindString(1, nameSpace);
    _stmt.bindString(2, key);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteStringSet.release(_stmt);
    }
  }

  /**
   * Unlike the other single getters, this selects whole rows and returns the entity rather than
   * just its value.
   */
  @Override
  public StringSetPreference getStringSet(final String nameSpace, final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `StringSetPreference` WHERE nameSpace = ? AND `key` = ?", 2);
    _statement.bindString(1, nameSpace);
    _statement.bindString(2, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Reuses the list reader, which needs the fresh cursor still before its first row.
      final List<StringSetPreference> _rows = readStringSet(_cursor);
      // Keeps only the first row, or gives null when nothing matched.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits every string-set preference in nameSpace, reparsing every stored set on each emission
   * after a change to StringSetPreference.
   */
  @Override
  public Flowable<List<StringSetPreference>> getAllStringSet(final String nameSpace) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `StringSetPreference` WHERE nameSpace = ?", 1);
    _statement.bindString(1, nameSpace);
    return RxRoom.createFlowable(__db, false, new String[] {"StringSetPreference"}, new Callable<List<StringSetPreference>>() {
      @Override
      public List<StringSetPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readStringSet(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads rows into StringSetPreference objects, parsing the value column back into a set.
   */
  private List<StringSetPreference> readStringSet(final Cursor _cursor) {
    final int _cursorIndexOfNameSpace = CursorUtil.getColumnIndexOrThrow(_cursor, "nameSpace");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final List<StringSetPreference> _result = new ArrayList<StringSetPreference>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // The stored string is parsed by the same converter instance that serialised it on insert.
      _result.add(new StringSetPreference(_cursor.getString(_cursorIndexOfNameSpace), _cursor.getString(_cursorIndexOfKey), __stringSetConverter.fromJson(_cursor.getString(_cursorIndexOfValue))));
    }
    return _result;
  }

  /**
   * Room asks this for converters that the app must supply; the list is empty because
   * StringSetConverter is created directly in this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
