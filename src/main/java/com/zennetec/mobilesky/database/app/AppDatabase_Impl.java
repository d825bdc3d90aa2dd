/*
 * Builds the Room open helper for the app database and answers Room's lifecycle hooks for it.
 * createOpenHelper wraps a RoomOpenHelper delegate at version 3 that creates, drops, opens and
 * checks the Notification table, and Room calls those hooks as the file is created, migrated or
 * opened. onOpen keeps the opened database and starts the invalidation tracker from
 * createInvalidationTracker, which watches only Notification. The NotificationDao is built on
 * first request and reused after that, and its converter needs are reported through
 * getRequiredTypeConverters.
 */
package com.zennetec.mobilesky.database.app;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of the app database: schema version 3 (NotificationMigration's last step),
 * table Notification.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO assigned inside the lock in pushNotificationsDao is seen by threads
   * that read it without the lock.
   */
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Room compares 3 with the version stored in the file: an older file is migrated, an equal one
    // opens as is, and a new file gets createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The row is keyed by mobileRequestId, so a second row with the same id meets the primary
        // key; sentOn and isRead hold the integers NotificationDao_Impl binds (epoch milliseconds,
        // 1 or 0).
        db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`mobileRequestId` TEXT NOT NULL, `sentOn` INTEGER NOT NULL DEFAULT 0, `isRead` INTEGER NOT NULL DEFAULT 0, `pushNotification` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`mobileRequestId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps room_master_table at one row, which INSERT OR REPLACE overwrites;
        // Room reads this hash on later opens to tell whether the schema changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d2f4a9c1e6b3d8f0a5c2e7b9d4f1a6c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Reached on a destructive migration: the table and its rows are lost, createAllTables
        // rebuilds it, and each registered callback is told.
        db.execSQL("DROP TABLE IF EXISTS `Notification`");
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
        // Only the columns are compared, as NotificationMigration recreates the table by hand.
        final Map<String, TableInfo.Column> _columnsNotification = TableInfo.read(db, "Notification").columns;
        for (String _column : Arrays.asList("mobileRequestId", "sentOn", "isRead", "pushNotification")) {
          if (!_columnsNotification.containsKey(_column)) {
            return new RoomOpenHelper.ValidationResult(false, "Notification(com.zennetec.mobilesky.database.app.NotificationEntity).\n"
                    + " Missing column: " + _column + "\n"
                    + " Found:\n" + _columnsNotification.keySet());
          }
        }
        // Reached only when all four entity columns exist; their types, nullability and defaults
        // are not compared.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7d2f4a9c1e6b3d8f0a5c2e7b9d4f1a6c", "2b8e5d1f7a4c9e3b6d0f2a8c5e1b7d4f");
    // The callback ties the SQLite helper's create, upgrade and open events to the delegate above,
    // and the factory from the Room configuration picks the helper implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Notification is the only table passed, so observers are notified only after writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Notification");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Notification`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the freed pages into the main file
      // so VACUUM can shrink it; VACUUM is skipped while an outer transaction is still open
      // because SQLite refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // AppTypeConverter is marked @ProvidedTypeConverter, so Room uses this entry to require an
    // instance on the builder; without one, building the database fails.
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // Empty: no auto-migrations, so every version step has to come from migrations added to the
    // builder.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public NotificationDao pushNotificationsDao() {
    // Double-checked locking. Once the DAO is set, this path takes no lock, and the second check
    // inside the lock stops two threads from each building a DAO.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if (_notificationDao == null) {
          _notificationDao = new NotificationDao_Impl(this);
        }
        return _notificationDao;
      }
    }
  }
}
