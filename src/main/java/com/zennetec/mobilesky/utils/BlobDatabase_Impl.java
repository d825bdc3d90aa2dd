/*
 * Builds the SQLite open helper for a database of schema version 1 with a single key-to-blob
 * table. The helper's callback creates the tables on first open. On every open it records the
 * database, starts table invalidation tracking and forwards create, open and destructive-migration
 * events to the registered callbacks. The DAO is created lazily, once per database instance.
 */
package com.zennetec.mobilesky.utils;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of the blob cache database: schema version 1, one table, SNBlobEntity, the
 * table that its DAO (BlobDao2) reads and writes.
 */
public final class BlobDatabase_Impl extends BlobDatabase {
  /**
   * Volatile so the unlocked read in getBlobDao sees a fully built DAO.
   */
  private volatile BlobDao _blobDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 1 is the schema version. RoomOpenHelper checks the two strings against the hash kept in
    // room_master_table when the database opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // `key` is the primary key, so there is one row per key; value and timestamp cannot be
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SNBlobEntity` (`key` TEXT NOT NULL, `value` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This row holds the hash that later opens compare against.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b2e8d1f4a7c0e3b6d9f2a5c8e1b4d7f')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs on destructive migration: the table is dropped first, then the callbacks are told.
        db.execSQL("DROP TABLE IF EXISTS `SNBlobEntity`");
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
        // Assigned before tracking starts and before the callbacks run, so both can use the open
        // database.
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
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5b2e8d1f4a7c0e3b6d9f2a5c8e1b4d7f", "8e1b4d7f5b2e8d1f4a7c0e3b6d9f2a5c");
    // The file name comes from the config, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // SNBlobEntity is the only table watched for changes; there are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SNBlobEntity");
  }

  @Override
  public void clearAllTables() {
    // Called on the main thread, this throws unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and the finally block ends it even when the delete
      // fails.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SNBlobEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL is checkpointed into the main file before VACUUM reclaims space. VACUUM is skipped
      // while a transaction is still open, since SQLite refuses it there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converter classes the DAO needs, so Room can check that each one was supplied when the
    // database was built.
    _typeConvertersMap.put(BlobDao.class, BlobDao2.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared.
    return new ArrayList<Migration>();
  }

  @Override
  public BlobDao getBlobDao() {
    // Fast path without the lock once the DAO exists.
    if (_blobDao != null) {
      return _blobDao;
    }
    // The second check under the lock means concurrent first calls still share one BlobDao2.
    synchronized (this) {
      if (_blobDao == null) {
        _blobDao = new BlobDao2(this);
      }
      return _blobDao;
    }
  }
}
