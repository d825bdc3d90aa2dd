package com.zennetec.sdk.offline.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDatabase_Impl extends OfflineDatabase {
  private volatile OfflineDao _offlineDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineDocument` (`id` TEXT NOT NULL, `documentJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`, `isPending`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAlpFeed` (`id` TEXT NOT NULL, `feedJson` TEXT NOT NULL, `isPending` INTEGER NOT NULL, PRIMARY KEY(`id`, `isPending`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineUserClient` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userClientJson` TEXT, `isPending` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ItemSectionFeed` (`id` TEXT NOT NULL, `itemSectionFeedJson` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineAttachment` (`url` TEXT NOT NULL, `fileName` TEXT NOT NULL, `contentType` TEXT, PRIMARY KEY(`url`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineRecordAttachment` (`attachmentId` TEXT NOT NULL, `fileName` TEXT NOT NULL, `contentType` TEXT, `size` INTEGER NOT NULL, `uploadUrl` TEXT, `actionId` TEXT, `actionName` TEXT, `sysId` TEXT, `accountId` TEXT, PRIMARY KEY(`attachmentId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7c1f3a9b2e5d4c8a0b6e2f1d9a3c5e70')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `OfflineDocument`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineAlpFeed`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineUserClient`");
        db.execSQL("DROP TABLE IF EXISTS `ItemSectionFeed`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineAttachment`");
        db.execSQL("DROP TABLE IF EXISTS `OfflineRecordAttachment`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsOfflineDocument = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineDocument.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDocument.put("documentJson", new TableInfo.Column("documentJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineDocument.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineDocument = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineDocument = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineDocument = new TableInfo("OfflineDocument", _columnsOfflineDocument, _foreignKeysOfflineDocument, _indicesOfflineDocument);
        final TableInfo _existingOfflineDocument = TableInfo.read(db, "OfflineDocument");
        if (!_infoOfflineDocument.equals(_existingOfflineDocument)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineDocument(entities.OfflineDocumentEntity).\n"
                  + " Expected:\n" + _infoOfflineDocument + "\n"
                  + " Found:\n" + _existingOfflineDocument);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineAlpFeed = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineAlpFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlpFeed.put("feedJson", new TableInfo.Column("feedJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAlpFeed.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAlpFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineAlpFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineAlpFeed = new TableInfo("OfflineAlpFeed", _columnsOfflineAlpFeed, _foreignKeysOfflineAlpFeed, _indicesOfflineAlpFeed);
        final TableInfo _existingOfflineAlpFeed = TableInfo.read(db, "OfflineAlpFeed");
        if (!_infoOfflineAlpFeed.equals(_existingOfflineAlpFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineAlpFeed(app.entities.OfflineAlpFeed).\n"
                  + " Expected:\n" + _infoOfflineAlpFeed + "\n"
                  + " Found:\n" + _existingOfflineAlpFeed);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineUserClient = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineUserClient.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineUserClient.put("userClientJson", new TableInfo.Column("userClientJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineUserClient.put("isPending", new TableInfo.Column("isPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineUserClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineUserClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineUserClient = new TableInfo("OfflineUserClient", _columnsOfflineUserClient, _foreignKeysOfflineUserClient, _indicesOfflineUserClient);
        final TableInfo _existingOfflineUserClient = TableInfo.read(db, "OfflineUserClient");
        if (!_infoOfflineUserClient.equals(_existingOfflineUserClient)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineUserClient(app.entities.OfflineUserClient).\n"
                  + " Expected:\n" + _infoOfflineUserClient + "\n"
                  + " Found:\n" + _existingOfflineUserClient);
        }
        final HashMap<String, TableInfo.Column> _columnsItemSectionFeed = new HashMap<String, TableInfo.Column>(2);
        _columnsItemSectionFeed.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemSectionFeed.put("itemSectionFeedJson", new TableInfo.Column("itemSectionFeedJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemSectionFeed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemSectionFeed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemSectionFeed = new TableInfo("ItemSectionFeed", _columnsItemSectionFeed, _foreignKeysItemSectionFeed, _indicesItemSectionFeed);
        final TableInfo _existingItemSectionFeed = TableInfo.read(db, "ItemSectionFeed");
        if (!_infoItemSectionFeed.equals(_existingItemSectionFeed)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemSectionFeed(app.entities.OfflineItemSection).\n"
                  + " Expected:\n" + _infoItemSectionFeed + "\n"
                  + " Found:\n" + _existingItemSectionFeed);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineAttachment = new HashMap<String, TableInfo.Column>(3);
        _columnsOfflineAttachment.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttachment.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineAttachment.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineAttachment = new TableInfo("OfflineAttachment", _columnsOfflineAttachment, _foreignKeysOfflineAttachment, _indicesOfflineAttachment);
        final TableInfo _existingOfflineAttachment = TableInfo.read(db, "OfflineAttachment");
        if (!_infoOfflineAttachment.equals(_existingOfflineAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineAttachment(app.attachments.AttachmentEntry).\n"
                  + " Expected:\n" + _infoOfflineAttachment + "\n"
                  + " Found:\n" + _existingOfflineAttachment);
        }
        final HashMap<String, TableInfo.Column> _columnsOfflineRecordAttachment = new HashMap<String, TableInfo.Column>(9);
        _columnsOfflineRecordAttachment.put("attachmentId", new TableInfo.Column("attachmentId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineRecordAttachment.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineRecordAttachment.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineRecordAttachment.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineRecordAttachment.put("uploadUrl", new TableInfo.Column("uploadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineRecordAttachment.put("actionId", new TableInfo.Column("actionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineRecordAttachment.put("actionName", new TableInfo.Column("actionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineRecordAttachment.put("sysId", new TableInfo.Column("sysId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineRecordAttachment.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineRecordAttachment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineRecordAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineRecordAttachment = new TableInfo("OfflineRecordAttachment", _columnsOfflineRecordAttachment, _foreignKeysOfflineRecordAttachment, _indicesOfflineRecordAttachment);
        final TableInfo _existingOfflineRecordAttachment = TableInfo.read(db, "OfflineRecordAttachment");
        if (!_infoOfflineRecordAttachment.equals(_existingOfflineRecordAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "OfflineRecordAttachment(app.offline2.OfflineRecordAttachment).\n"
                  + " Expected:\n" + _infoOfflineRecordAttachment + "\n"
                  + " Found:\n" + _existingOfflineRecordAttachment);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7c1f3a9b2e5d4c8a0b6e2f1d9a3c5e70", "3b9e0d2c6a417f58e1c4b7a9d2f06e31");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "OfflineDocument","OfflineAlpFeed","OfflineUserClient","ItemSectionFeed","OfflineAttachment","OfflineRecordAttachment");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `OfflineDocument`");
      _db.execSQL("DELETE FROM `OfflineAlpFeed`");
      _db.execSQL("DELETE FROM `OfflineUserClient`");
      _db.execSQL("DELETE FROM `ItemSectionFeed`");
      _db.execSQL("DELETE FROM `OfflineAttachment`");
      _db.execSQL("DELETE FROM `OfflineRecordAttachment`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(OfflineDao.class, OfflineDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public OfflineDao offlineDao() {
    if (_offlineDao != null) {
      return _offlineDao;
    } else {
      synchronized(this) {
        if(_offlineDao == null) {
          _offlineDao = new OfflineDao_Impl(this);
        }
        return _offlineDao;
      }
    }
  }
}
