/*
 * Reads and writes rows of the EnvironmentEntity table through Room. Every write runs inside a
 * transaction: inserts go through the insertion adapter, and each update or delete reuses a shared
 * prepared statement that is acquired, bound, run by __executeUpdate and released. Reads bind
 * their arguments into a pooled RoomSQLiteQuery through __acquire. They map the cursor with
 * __queryInt, __queryString or __queryEntities, which close the cursor and release the query in
 * every case. observeAll wraps the same list query in LiveData that reruns when the table changes.
 */
package app.repository;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.sdk.auth.environments.EnvironmentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ItemRepository over the EnvironmentEntity table, keyed by the instance URL;
 * the id column holds the instance's hashed id. Lists come in insert order, then by name.
 */
public final class ItemRepository_Impl extends ItemRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EnvironmentEntity> __insertionAdapterOfEnvironmentEntity;

  /**
   * Turns the type enum into the stored text and back. The same instance serves the insert and
   * every entity read.
   */
  private final EnvironmentTypeMapper __environmentTypeMapper = new EnvironmentTypeMapper();

  /**
   * Each shared statement is compiled once and handed out by acquire. It must be given back with
   * release after use, or later callers get freshly compiled ones.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFlags;

  private final SharedSQLiteStatement __preparedStmtOfRenameKey;

  private final SharedSQLiteStatement __preparedStmtOfReplaceValue;

  private final SharedSQLiteStatement __preparedStmtOfSaveSetting;

  public ItemRepository_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEnvironmentEntity = new EntityInsertionAdapter<EnvironmentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row that clashes on a unique key and inserts this one, so upserting
        // an existing entity replaces it instead of failing.
        return "INSERT OR REPLACE INTO `EnvironmentEntity` (`id`,`url`,`name`,`type`,`min_version`,`force_local_login`,`force_sso_id`,`email_sys_id`,`insert_order`,`is_mobile_hop`,`is_read_write_mode`,`hop_task_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnvironmentEntity value) {
        // Indices follow the column list above, 1 to 12. Nullable text goes through
        // __bindNullable, while url and type are bound directly and so must be non-null.
        __bindNullable(stmt, 1, value.getId());
        stmt.bindString(2, value.getUrl());
        __bindNullable(stmt, 3, value.getName());
        stmt.bindString(4, __environmentTypeMapper.typeToString(value.getType()));
        __bindNullable(stmt, 5, value.getMinVersion());
        // Booleans are stored as 1 or 0, and any non-zero value reads back as true.
        stmt.bindLong(6, value.getForceLocalLogin() ? 1 : 0);
        __bindNullable(stmt, 7, value.getForceSsoId());
        __bindNullable(stmt, 8, value.getEmailSysId());
        stmt.bindLong(9, value.getInsertOrder());
        stmt.bindLong(10, value.isMobileHop() ? 1 : 0);
        stmt.bindLong(11, value.isReadWriteMode() ? 1 : 0);
        __bindNullable(stmt, 12, value.getHopTaskNumber());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM EnvironmentEntity";
      }
    };
    this.__preparedStmtOfUpdateFlags = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE EnvironmentEntity SET is_mobile_hop = ?, is_read_write_mode = ?, hop_task_number = ? WHERE url = ?";
      }
    };
    this.__preparedStmtOfRenameKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE EnvironmentEntity SET name = ? WHERE url = ?";
      }
    };
    this.__preparedStmtOfReplaceValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE EnvironmentEntity SET id = ? WHERE url = ?";
      }
    };
    this.__preparedStmtOfSaveSetting = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS, unlike =, also matches NULL, so a null name argument deletes rows whose name is
        // NULL.
        return "DELETE FROM EnvironmentEntity WHERE name IS ? AND url = ?";
      }
    };
  }

  /**
   * No Room type converters are required, because the mapper field converts the type column
   * directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int count() {
    return __queryInt("SELECT COUNT(*) FROM EnvironmentEntity");
  }

  /**
   * Counts rows whose stored type text is PREDEFINED. getActive filters the same way.
   */
  @Override
  public int countActive() {
    return __queryInt("SELECT COUNT(*) FROM EnvironmentEntity WHERE type = 'PREDEFINED'");
  }

  @Override
  public void clearAll() {
    // Room throws here if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  /**
   * Looks up by the id column and returns the first match, or null when none matches.
   */
  @Override
  public EnvironmentEntity findByKey(final String key) {
    final List<EnvironmentEntity> _result = __queryEntities("SELECT * FROM EnvironmentEntity WHERE id = ? LIMIT 1", key);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Looks up by the url column, not name, and returns null when no row has that url.
   */
  @Override
  public EnvironmentEntity findByName(final String name) {
    final List<EnvironmentEntity> _result = __queryEntities("SELECT * FROM EnvironmentEntity WHERE url = ? LIMIT 1", name);
    return _result.isEmpty() ? null : _result.get(0);
  }

  /**
   * Maps an id to its url. fetchValue and fetchLabel go the other way, from a url to its id and to
   * its name.
   */
  @Override
  public String fetchTitle(final String key) {
    return __queryString("SELECT url FROM EnvironmentEntity WHERE id = ? LIMIT 1", key);
  }

  @Override
  public String fetchValue(final String key) {
    return __queryString("SELECT id FROM EnvironmentEntity WHERE url = ? LIMIT 1", key);
  }

  @Override
  public String fetchLabel(final String key) {
    return __queryString("SELECT name FROM EnvironmentEntity WHERE url = ? LIMIT 1", key);
  }

  @Override
  public List<EnvironmentEntity> getAll() {
    return __queryEntities("SELECT * FROM EnvironmentEntity ORDER BY insert_order, name");
  }

  @Override
  public List<EnvironmentEntity> getActive() {
    return __queryEntities("SELECT * FROM EnvironmentEntity WHERE type = 'PREDEFINED' ORDER BY insert_order, name");
  }

  /**
   * Room reruns the query each time the EnvironmentEntity table is written while the LiveData is
   * observed. The false argument means the query is not wrapped in a transaction.
   */
  @Override
  public LiveData<List<EnvironmentEntity>> observeAll() {
    final String _sql = "SELECT * FROM EnvironmentEntity ORDER BY insert_order, name";
    return __db.getInvalidationTracker().createLiveData(new String[] {"EnvironmentEntity"}, false, new Callable<List<EnvironmentEntity>>() {
      @Override
      public List<EnvironmentEntity> call() throws Exception {
        return __queryEntities(_sql);
      }
    });
  }

  /**
   * On the row whose url is key, sets is_mobile_hop from enabled, is_read_write_mode from active
   * and hop_task_number from source. An unknown url updates no row and raises no error.
   */
  @Override
  public void updateFlags(final String key, final boolean enabled, final boolean active,
      final String source) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFlags.acquire();
    _stmt.bindLong(1, enabled ? 1 : 0);
    _stmt.bindLong(2, active ? 1 : 0);
    __bindNullable(_stmt, 3, source);
    __bindNullable(_stmt, 4, key);
    __executeUpdate(__preparedStmtOfUpdateFlags, _stmt);
  }

  /**
   * Sets the name column to newKey on the row whose url equals oldKey, leaving the url as it is.
   */
  @Override
  public void renameKey(final String oldKey, final String newKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameKey.acquire();
    __bindNullable(_stmt, 1, newKey);
    __bindNullable(_stmt, 2, oldKey);
    __executeUpdate(__preparedStmtOfRenameKey, _stmt);
  }

  /**
   * Sets the id column to value on the row whose url equals key.
   */
  @Override
  public void replaceValue(final String key, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfReplaceValue.acquire();
    __bindNullable(_stmt, 1, value);
    __bindNullable(_stmt, 2, key);
    __executeUpdate(__preparedStmtOfReplaceValue, _stmt);
  }

  @Override
  public long upsert(final EnvironmentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the insert.
      final long _result = __insertionAdapterOfEnvironmentEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose name matches key and whose url equals value. For example,
   * saveSetting(null, u) removes the row with url u only if its name is NULL.
   */
  @Override
  public void saveSetting(final String key, final String value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveSetting.acquire();
    __bindNullable(_stmt, 1, key);
    __bindNullable(_stmt, 2, value);
    __executeUpdate(__preparedStmtOfSaveSetting, _stmt);
  }

  /**
   * Runs a bound shared statement in its own transaction. The transaction commits only if
   * setTransactionSuccessful is reached, so an update that throws is rolled back.
   */
  private void __executeUpdate(final SharedSQLiteStatement _shared, final SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, so the shared statement is freed even when the update throws.
      _shared.release(_stmt);
    }
  }

  /**
   * A null value is bound as SQL NULL through bindNull rather than passed to bindString.
   */
  private static void __bindNullable(final SupportSQLiteStatement _stmt, final int _index, final String _value) {
    if (_value == null) {
      _stmt.bindNull(_index);
    } else {
      _stmt.bindString(_index, _value);
    }
  }

  /**
   * RoomSQLiteQuery.acquire takes a query from Room's pool by argument count. Arguments bind at
   * 1-based positions, with a null one bound as NULL, and the caller must release the query.
   */
  private RoomSQLiteQuery __acquire(final String _sql, final String... _args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _i = 0; _i < _args.length; _i++) {
      if (_args[_i] == null) {
        _statement.bindNull(_i + 1);
      } else {
        _statement.bindString(_i + 1, _args[_i]);
      }
    }
    return _statement;
  }

  private int __queryInt(final String _sql) {
    final RoomSQLiteQuery _statement = __acquire(_sql);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns zero when the cursor has no row, though a COUNT query always returns one row.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private String __queryString(final String _sql, final String _arg) {
    final RoomSQLiteQuery _statement = __acquire(_sql, _arg);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Returns null both when no row matches and when the matched column is NULL.
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getString(0) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private List<EnvironmentEntity> __queryEntities(final String _sql, final String... _args) {
    final RoomSQLiteQuery _statement = __acquire(_sql, _args);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, and a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfMinVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "min_version");
      final int _cursorIndexOfForceLocalLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "force_local_login");
      final int _cursorIndexOfForceSsoId = CursorUtil.getColumnIndexOrThrow(_cursor, "force_sso_id");
      final int _cursorIndexOfEmailSysId = CursorUtil.getColumnIndexOrThrow(_cursor, "email_sys_id");
      final int _cursorIndexOfInsertOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_order");
      final int _cursorIndexOfIsMobileHop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mobile_hop");
      final int _cursorIndexOfIsReadWriteMode = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read_write_mode");
      final int _cursorIndexOfHopTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hop_task_number");
      // Sized from the row count, as each row adds one entity. An empty result gives an empty
      // list, never null.
      final List<EnvironmentEntity> _result = new ArrayList<EnvironmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The type text is handed to the mapper as read, with no null check.
        final EnvironmentType _tmpType = __environmentTypeMapper.stringToType(_cursor.getString(_cursorIndexOfType));
        _result.add(new EnvironmentEntity(
            _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId),
            _cursor.getString(_cursorIndexOfUrl),
            _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
            _tmpType,
            _cursor.isNull(_cursorIndexOfMinVersion) ? null : _cursor.getString(_cursorIndexOfMinVersion),
            _cursor.getInt(_cursorIndexOfForceLocalLogin) != 0,
            _cursor.isNull(_cursorIndexOfForceSsoId) ? null : _cursor.getString(_cursorIndexOfForceSsoId),
            _cursor.isNull(_cursorIndexOfEmailSysId) ? null : _cursor.getString(_cursorIndexOfEmailSysId),
            _cursor.getInt(_cursorIndexOfInsertOrder),
            _cursor.getInt(_cursorIndexOfIsMobileHop) != 0,
            _cursor.getInt(_cursorIndexOfIsReadWriteMode) != 0,
            _cursor.isNull(_cursorIndexOfHopTaskNumber) ? null : _cursor.getString(_cursorIndexOfHopTaskNumber)));
      }
      return _result;
    } finally {
      // Closed and released in finally, so the pooled query is returned even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
