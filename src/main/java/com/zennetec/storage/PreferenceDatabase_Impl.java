/*
 * Keeps preferences in Room at schema version 1, one table per value type, each keyed by the pair
 * of namespace and key. createOpenHelper gives Room a delegate whose hooks create the six tables,
 * drop them on a destructive migration, check each stored table against its expected shape, and
 * run the registered callbacks on create and open. preferenceDao() hands out one lazily built DAO
 * bound to this database, and clearAllTables empties all six tables in one transaction before
 * compacting the file.
 */
package com.zennetec.storage;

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

import app.storage.PreferenceDao;
import app.storage.PreferenceDao_Impl;

/**
 * Room implementation of the preference database: schema version 1, one table per value type.
 */
public final class PreferenceDatabase_Impl extends PreferenceDatabase {
  /**
   * Volatile so a DAO built under the lock in preferenceDao() is seen complete by threads that
   * read the field without the lock.
   */
  private volatile PreferenceDao _preferenceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Version 1; a stored file with another version needs a migration, or a destructive rebuild
    // when the builder allows it, before it can be opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The composite primary key allows at most one row per namespace and key pair in each
        // table, so the same key may exist in two namespaces, or in two tables of different value
        // types, without clashing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FloatPreference` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        // Int and Long values both use INTEGER, which in SQLite holds up to eight bytes, so only
        // the entity type tells the two tables apart.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IntPreference` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StringPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `LongPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        // SQLite has no boolean type, so a boolean lives here as an INTEGER value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BooleanPreferenceEntity` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        // A string set is kept as a single TEXT value per row, so it cannot be queried element by
        // element in SQL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `StringSetPreference` (`nameSpace` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`nameSpace`, `key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash, the same string given first to RoomOpenHelper
        // below; Room compares the two on open to detect a schema change without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1a3f0c9b2e4e7f8a6c1d2b3e4f5a6b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // The tables have no foreign keys, so the order of these drops does not matter.
        db.execSQL("DROP TABLE IF EXISTS `FloatPreference`");
        db.execSQL("DROP TABLE IF EXISTS `IntPreference`");
        db.execSQL("DROP TABLE IF EXISTS `StringPreferenceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `LongPreferenceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BooleanPreferenceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `StringSetPreference`");
        // Callbacks hear of the destructive migration only after all six tables are gone.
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
        // mDatabase is assigned before the invalidation tracker and callbacks run, since both use
        // this open database.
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
        // Removes full-text-search sync triggers before a migration; none of the six tables here
        // is a full-text table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsFloatPreference = new HashMap<String, TableInfo.Column>(3);
        // Primary-key positions 1 for nameSpace and 2 for key must follow the order in PRIMARY
        // KEY(`nameSpace`, `key`), and value takes 0 as it is outside the key.
        _columnsFloatPreference.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFloatPreference.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // REAL is an eight-byte float in SQLite, wide enough for any Float value.
        _columnsFloatPreference.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFloatPreference = new TableInfo("FloatPreference", _columnsFloatPreference, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFloatPreference = TableInfo.read(db, "FloatPreference");
        // Validation returns at the first table that differs, so one report names only that table
        // even when several are wrong.
        if (!_infoFloatPreference.equals(_existingFloatPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "FloatPreference(app.storage.FloatPreference).\n"
                  + " Expected:\n" + _infoFloatPreference + "\n"
                  + " Found:\n" + _existingFloatPreference);
        }
        final HashMap<String, TableInfo.Column> _columnsIntPreference = new HashMap<String, TableInfo.Column>(3);
        _columnsIntPreference.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIntPreference.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The same shape as FloatPreference except for the INTEGER value type.
        _columnsIntPreference.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoIntPreference = new TableInfo("IntPreference", _columnsIntPreference, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingIntPreference = TableInfo.read(db, "IntPreference");
        if (!_infoIntPreference.equals(_existingIntPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "IntPreference(app.storage.IntPreference).\n"
                  + " Expected:\n" + _infoIntPreference + "\n"
                  + " Found:\n" + _existingIntPreference);
        }
        final HashMap<String, TableInfo.Column> _columnsStringPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsStringPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Every value column is NOT NULL, so a null string cannot be stored in any of these
        // tables.
        _columnsStringPreferenceEntity.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStringPreferenceEntity = new TableInfo("StringPreferenceEntity", _columnsStringPreferenceEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingStringPreferenceEntity = TableInfo.read(db, "StringPreferenceEntity");
        if (!_infoStringPreferenceEntity.equals(_existingStringPreferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StringPreferenceEntity(app.storage.StringPreferenceEntity).\n"
                  + " Expected:\n" + _infoStringPreferenceEntity + "\n"
                  + " Found:\n" + _existingStringPreferenceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsLongPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLongPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLongPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Declared INTEGER like IntPreference; the stored column type alone cannot catch a swap
        // between the two entities.
        _columnsLongPreferenceEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLongPreferenceEntity = new TableInfo("LongPreferenceEntity", _columnsLongPreferenceEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLongPreferenceEntity = TableInfo.read(db, "LongPreferenceEntity");
        if (!_infoLongPreferenceEntity.equals(_existingLongPreferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "LongPreferenceEntity(app.storage.LongPreferenceEntity).\n"
                  + " Expected:\n" + _infoLongPreferenceEntity + "\n"
                  + " Found:\n" + _existingLongPreferenceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBooleanPreferenceEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsBooleanPreferenceEntity.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooleanPreferenceEntity.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The boolean table is checked for an INTEGER column too, matching its CREATE statement.
        _columnsBooleanPreferenceEntity.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBooleanPreferenceEntity = new TableInfo("BooleanPreferenceEntity", _columnsBooleanPreferenceEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBooleanPreferenceEntity = TableInfo.read(db, "BooleanPreferenceEntity");
        if (!_infoBooleanPreferenceEntity.equals(_existingBooleanPreferenceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BooleanPreferenceEntity(app.storage.BooleanPreferenceEntity).\n"
                  + " Expected:\n" + _infoBooleanPreferenceEntity + "\n"
                  + " Found:\n" + _existingBooleanPreferenceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsStringSetPreference = new HashMap<String, TableInfo.Column>(3);
        _columnsStringSetPreference.put("nameSpace", new TableInfo.Column("nameSpace", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStringSetPreference.put("key", new TableInfo.Column("key", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // The last of the six checks; the string set table has the same shape as
        // StringPreferenceEntity.
        _columnsStringSetPreference.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoStringSetPreference = new TableInfo("StringSetPreference", _columnsStringSetPreference, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingStringSetPreference = TableInfo.read(db, "StringSetPreference");
        if (!_infoStringSetPreference.equals(_existingStringSetPreference)) {
          return new RoomOpenHelper.ValidationResult(false, "StringSetPreference(app.storage.StringSetPreference).\n"
                  + " Expected:\n" + _infoStringSetPreference + "\n"
                  + " Found:\n" + _existingStringSetPreference);
        }
        // Reached only when all six stored tables match their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5d1a3f0c9b2e4e7f8a6c1d2b3e4f5a6b", "9f8e7d6c5b4a39281706f5e4d3c2b1a0");
    // The factory given to the builder decides which SQLite implementation opens the file; a null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All six tables are watched, so a write to any of them notifies observers of queries reading
    // that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FloatPreference", "IntPreference", "StringPreferenceEntity", "LongPreferenceEntity", "BooleanPreferenceEntity", "StringSetPreference");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The six deletes share one transaction, so a failure in any of them leaves every table as
      // it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FloatPreference`");
      _db.execSQL("DELETE FROM `IntPreference`");
      _db.execSQL("DELETE FROM `StringPreferenceEntity`");
      _db.execSQL("DELETE FROM `LongPreferenceEntity`");
      _db.execSQL("DELETE FROM `BooleanPreferenceEntity`");
      _db.execSQL("DELETE FROM `StringSetPreference`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the checkpoint sees the committed deletes.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is refused by SQLite inside a transaction, so it is skipped while a caller holds an
      // outer one; otherwise it rebuilds the file to release the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks at build time that each converter class the DAO needs was supplied to the
    // builder.
    _typeConvertersMap.put(PreferenceDao.class, PreferenceDao_Impl.getRequiredConverters());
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
  public PreferenceDao preferenceDao() {
    if (_preferenceDao != null) {
      return _preferenceDao;
    } else {
      synchronized(this) {
        if(_preferenceDao == null) {
          // The second null check inside the lock keeps two threads that both saw null from each
          // creating a DAO, so one instance serves the whole database.
          _preferenceDao = new PreferenceDao_Impl(this);
        }
        return _preferenceDao;
      }
    }
  }
}
