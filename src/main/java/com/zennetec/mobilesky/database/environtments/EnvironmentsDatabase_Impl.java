/*
 * Builds the Room open helper for the environments database and answers Room's lifecycle hooks for
 * its two tables, EnvironmentEntity and Locations. createOpenHelper hands Room a version-9
 * delegate that creates, drops and checks those tables. onOpen keeps the opened database and
 * starts an invalidation tracker that watches both tables. The ItemRepository and LocationDao DAOs
 * are each built on first request and reused, and only ItemRepository reports type converters.
 */
package com.zennetec.mobilesky.database.environtments;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.repository.ItemRepository;
import app.repository.ItemRepository_Impl;
import location.LocationDao;
import location.LocationDaoImpl;

/**
 * Room implementation of the environments database: schema version 9 (the last step of
 * EnvironmentMigrations), tables EnvironmentEntity and Locations.
 */
public final class EnvironmentsDatabase_Impl extends EnvironmentsDatabase {
  /**
   * Volatile so that a DAO assigned inside getItemDao's lock is seen by threads that read it
   * without the lock.
   */
  private volatile ItemRepository _itemRepository;

  private volatile LocationDao _locationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Room compares 9 with the file's stored version: an older file runs migrations, an equal one
    // opens directly, and a new file gets createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The primary key is url, not id, so id may be null and two rows can't share a url; type
        // defaults to 'CUSTOM' and the INTEGER NOT NULL columns default to 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EnvironmentEntity` (`id` TEXT, `url` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL DEFAULT 'CUSTOM', `min_version` TEXT, `force_local_login` INTEGER NOT NULL DEFAULT 0, `force_sso_id` TEXT, `email_sys_id` TEXT, `insert_order` INTEGER NOT NULL DEFAULT 0, `is_mobile_hop` INTEGER NOT NULL DEFAULT 0, `is_read_write_mode` INTEGER NOT NULL DEFAULT 0, `hop_task_number` TEXT, PRIMARY KEY(`url`))");
        // The index covers insert_order, then name, for lookups or ordering on that pair.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_EnvironmentEntity_insert_order_name` ON `EnvironmentEntity` (`insert_order`, `name`)");
        // timestamp is the key, so two fixes with the same timestamp can't both be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Locations` (`timestamp` INTEGER, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`timestamp`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Id 42 keeps room_master_table at one row; Room compares this hash on later opens to tell
        // whether the schema changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3c1b6d1e0a5f4f27b8e2c9d07a41e6b5')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Both tables are dropped before the callbacks hear of the destructive migration, and
        // createAllTables rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS `EnvironmentEntity`");
        db.execSQL("DROP TABLE IF EXISTS `Locations`");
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
        // Set before the tracker starts and before callbacks run, since both may reach the
        // database through mDatabase.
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
        // Room's standard step before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Only the columns are compared: defaults and indices differ between a database created
        // at version 9 and one migrated from version 1.
        final Map<String, TableInfo.Column> _columnsEnvironmentEntity = TableInfo.read(db, "EnvironmentEntity").columns;
        for (String _column : Arrays.asList("id", "url", "name", "type", "min_version", "force_local_login", "force_sso_id", "email_sys_id", "insert_order", "is_mobile_hop", "is_read_write_mode", "hop_task_number")) {
          if (!_columnsEnvironmentEntity.containsKey(_column)) {
            return new RoomOpenHelper.ValidationResult(false, "EnvironmentEntity(app.repository.EnvironmentEntity).\n"
                    + " Missing column: " + _column + "\n"
                    + " Found:\n" + _columnsEnvironmentEntity.keySet());
          }
        }
        // Only EnvironmentEntity is read, so a file that has all twelve of its columns passes,
        // whatever their types.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3c1b6d1e0a5f4f27b8e2c9d07a41e6b5", "9e0f52a4c3b7d8e61f2a0b5c7d9e3f14");
    // The callback ties the SQLite helper's create, upgrade and open events to the delegate above,
    // and the configured factory picks the helper implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are watched, so a write to either notifies that table's observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EnvironmentEntity", "Locations");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction: either both tables are emptied or, if one fails,
      // neither is.
      _db.execSQL("DELETE FROM `EnvironmentEntity`");
      _db.execSQL("DELETE FROM `Locations`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the freed pages into the main file before VACUUM shrinks it;
      // VACUUM is skipped while an outer transaction is still open, since SQLite won't vacuum
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ItemRepository.class, ItemRepository_Impl.getRequiredConverters());
    // LocationDao needs no converters but still gets an entry, with an empty list.
    _typeConvertersMap.put(LocationDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty: no auto-migrations, so the steps to version 9 have to come from migrations added to
    // the builder.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ItemRepository getItemDao() {
    // Double-checked locking. Once set, the DAO is returned with no lock, and the second check
    // inside the lock stops two threads from each building one.
    if (_itemRepository != null) {
      return _itemRepository;
    } else {
      synchronized(this) {
        if (_itemRepository == null) {
          _itemRepository = new ItemRepository_Impl(this);
        }
        return _itemRepository;
      }
    }
  }

  @Override
  public LocationDao getLocationDao() {
    // Same pattern as getItemDao, with its own field and check.
    if (_locationDao != null) {
      return _locationDao;
    } else {
      synchronized(this) {
        if (_locationDao == null) {
          _locationDao = new LocationDaoImpl(this);
        }
        return _locationDao;
      }
    }
  }
}
