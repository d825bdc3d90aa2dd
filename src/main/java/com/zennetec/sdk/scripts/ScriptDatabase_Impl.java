/*
 * Room's implementation of ScriptDatabase. It builds the open helper that creates, checks and
 * opens the Scripts table at schema version 2, tracks changes to that table, and lazily makes the
 * one ScriptDao that scriptDao returns. createAllTables writes both the table and Room's master
 * row, and onValidateSchema compares the table it finds with the expected columns.
 */
package com.zennetec.sdk.scripts;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.document.ScriptDao;
import app.document.ScriptEnvironment2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of the script database: schema version 2, the Scripts table.
 */
public final class ScriptDatabase_Impl extends ScriptDatabase {
  /**
   * volatile so that the double-checked creation in scriptDao publishes a fully built ScriptDao to
   * other threads.
   */
  private volatile ScriptEnvironment2 _scriptDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // scriptEnvironment is the primary key, so there is one row per environment; the other
        // three columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Scripts` (`scriptEnvironment` TEXT NOT NULL, `version` TEXT, `script` TEXT, `scriptVariables` TEXT, PRIMARY KEY(`scriptEnvironment`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row, with fixed id 42, stores the schema's identity hash, which has to equal
        // the first hash passed to RoomOpenHelper below; Room compares the two when it opens an
        // existing file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3a5c7e9b1d2f4a6c8e0b2d4f6a8c1e3b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs when Room rebuilds the schema destructively; each registered callback is told after
        // the table has been dropped.
        db.execSQL("DROP TABLE IF EXISTS `Scripts`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up before the callbacks run, so the
        // callbacks see an open, tracked database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsScripts = new HashMap<String, TableInfo.Column>(4);
        // The Column arguments are name, type, not-null flag, position in the primary key (1 for
        // scriptEnvironment, 0 for no key) and default value.
        _columnsScripts.put("scriptEnvironment", new TableInfo.Column("scriptEnvironment", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripts.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripts.put("script", new TableInfo.Column("script", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScripts.put("scriptVariables", new TableInfo.Column("scriptVariables", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScripts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScripts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScripts = new TableInfo("Scripts", _columnsScripts, _foreignKeysScripts, _indicesScripts);
        final TableInfo _existingScripts = TableInfo.read(db, "Scripts");
        // Any difference in columns, types, nullability or key fails validation, and the message
        // includes both the expected and the found table.
        if (!_infoScripts.equals(_existingScripts)) {
          return new RoomOpenHelper.ValidationResult(false, "Scripts(app.document.ScriptEntity).\n"
                  + " Expected:\n" + _infoScripts + "\n"
                  + " Found:\n" + _existingScripts);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3a5c7e9b1d2f4a6c8e0b2d4f6a8c1e3b", "7b9d1f3a5c8e0a2c4e6b8d0f2a4c6e9d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Scripts");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws on the main thread unless the database allows main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Scripts`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes out the deletion; VACUUM,
      // which cannot run inside a transaction, shrinks the file only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO type to the type converters that ScriptDao.getDependencies reports it needs.
    _typeConvertersMap.put(ScriptEnvironment2.class, ScriptDao.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public ScriptEnvironment2 scriptDao() {
    // Double-checked locking: the first check skips the lock once the DAO exists, and the second
    // stops two threads that both saw null from each building a DAO.
    if (_scriptDao != null) {
      return _scriptDao;
    } else {
      synchronized(this) {
        if(_scriptDao == null) {
          _scriptDao = new ScriptDao(this);
        }
        return _scriptDao;
      }
    }
  }
}
