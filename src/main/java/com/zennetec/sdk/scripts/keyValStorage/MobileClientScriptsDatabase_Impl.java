/*
 * Backs the scripts' key-value store with Room at schema version 1. createOpenHelper wires a
 * RoomOpenHelper delegate whose hooks Room calls while opening the file: createAllTables and
 * onCreate for a new file, dropAllTables when it falls back to a destructive migration,
 * onValidateSchema to compare the stored table with the expected shape, and onOpen last.
 * keyValStore() hands out one lazily built store bound to this database, and clearAllTables
 * empties the table and then compacts the file.
 */
package com.zennetec.sdk.scripts.keyValStorage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.keyval.KeyValStore;
import app.keyval.KeyValStore_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of the mobile client scripts database: schema version 1, one key-value table.
 */
public final class MobileClientScriptsDatabase_Impl extends MobileClientScriptsDatabase {
  /**
   * Written once under the lock in keyValStore() and read first without it; volatile makes a store
   * built by one thread fully visible to the others.
   */
  private volatile KeyValStore _keyValStore;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1: a file stored with another version sends Room looking for a migration, and with
    // none it can only rebuild through dropAllTables and createAllTables or fail the open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The key is the primary key, so each key has at most one row, while the value column may
        // hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MobileClientScriptsKeyValEntity` (`key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 keeps the schema identity hash, the same string passed first to RoomOpenHelper
        // below, which Room compares on open to catch a schema changed without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1d3b5a7c9e2b4d6f8a0c2e4b6d8f1a')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `MobileClientScriptsKeyValEntity`");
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
        // mDatabase is set before the invalidation tracker and the callbacks run, because both
        // work through this open database.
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
        final HashMap<String, TableInfo.Column> _columnsKeyVal = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, type, not-null flag, position in the primary key (0 when
        // outside it) and default; the stored table must match exactly, so a change to the CREATE
        // statement needs the same change here.
        _columnsKeyVal.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsKeyVal.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyVal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyVal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyVal = new TableInfo("MobileClientScriptsKeyValEntity", _columnsKeyVal, _foreignKeysKeyVal, _indicesKeyVal);
        final TableInfo _existingKeyVal = TableInfo.read(db, "MobileClientScriptsKeyValEntity");
        // On a mismatch Room fails the open with this text, which prints the expected and found
        // shapes.
        if (!_infoKeyVal.equals(_existingKeyVal)) {
          return new RoomOpenHelper.ValidationResult(false, "MobileClientScriptsKeyValEntity(app.keyval.KeyValEntry).\n"
                  + " Expected:\n" + _infoKeyVal + "\n"
                  + " Found:\n" + _existingKeyVal);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6f1d3b5a7c9e2b4d6f8a0c2e4b6d8f1a", "2c4e6a8b0d1f3a5c7e9b1d3f5a7c9e0b");
    // A null name from the builder gives an in-memory database; the factory given to the builder
    // chooses the SQLite implementation behind the helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only this table is watched, so writes to it notify observers of queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MobileClientScriptsKeyValEntity");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MobileClientScriptsKeyValEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint copies the write-ahead log back into the main file before compacting.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller still holds an
      // outer one; otherwise it rebuilds the file to release the space of the deleted rows.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(KeyValStore.class, KeyValStore_Impl.getRequiredConverters());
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
  public KeyValStore keyValStore() {
    if (_keyValStore != null) {
      return _keyValStore;
    } else {
      synchronized(this) {
        if(_keyValStore == null) {
          // Built at most once per database instance: the second null check inside the lock stops
          // two threads that both missed the first check from each building a store.
          _keyValStore = new KeyValStore_Impl(this);
        }
        return _keyValStore;
      }
    }
  }
}
