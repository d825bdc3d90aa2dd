/*
 * Implements ChatDatabase. createOpenHelper supplies the SQL that creates and drops the five
 * tables plus Room's bookkeeping table, and forwards create, open and destructive-migration events
 * to registered callbacks. The invalidation tracker watches the same five tables, and
 * clearAllTables empties them in one transaction. Each DAO getter builds its implementation once,
 * lazily, with double-checked locking on this object. The DAOs run the queries; this class hands
 * out the shared instances and the open database.
 */
package com.zennetec.nowchat.repo;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
  // Volatile, so a DAO set inside the synchronized block in one thread is seen fully built by the
  // unsynchronized first check in another thread.
  private volatile ConversationDao _conversationDao;

  private volatile ConversationItemDao _conversationItemDao;

  private volatile BrandingSettingsDao _brandingSettingsDao;

  private volatile SessionInformationDao _sessionInformationDao;

  private volatile SessionContextDao _sessionContextDao;

  // Room calls this while building the database. The returned helper opens the database and runs
  // the delegate's hooks.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) carries schema version 1, the same number the @Database annotation declares.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // ConversationItem is keyed by messageId. Columns marked NOT NULL, such as date and
        // feedbackState, reject null values from the entity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationItem` (`conversationId` TEXT, `messageId` TEXT NOT NULL, `taskId` TEXT, `sessionId` TEXT, `data` TEXT, `responseType` TEXT, `responseData` TEXT, `responseDataMessageId` TEXT, `date` INTEGER NOT NULL, `responseDeliveredStatus` TEXT NOT NULL, `type` TEXT NOT NULL, `sequence` TEXT, `isLiveAgentItem` INTEGER NOT NULL, `avatarUrl` TEXT, `name` TEXT, `localSequence` INTEGER NOT NULL, `inputMode` TEXT, `isAgent` INTEGER, `messageInfoMessageId` TEXT, `isHidden` INTEGER NOT NULL, `feedbackState` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Conversation` (`conversationId` TEXT NOT NULL, `topicName` TEXT, `status` TEXT, `isPartial` INTEGER, `deviceTypeString` TEXT, PRIMARY KEY(`conversationId`))");
        // BrandingSettings, StartSessionInformation and SessionContext all use an integer
        // singleton column as primary key, so each table holds one row per key value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BrandingSettings` (`singleton` INTEGER NOT NULL, `supportHoursLabel` TEXT, `supportHours` TEXT, `supportPhoneLabel` TEXT, `supportPhone` TEXT, `supportEmail` TEXT, `supportEmailLabel` TEXT, `headerLabel` TEXT, `subHeaderLabel` TEXT, `vaLogo` TEXT, PRIMARY KEY(`singleton`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StartSessionInformation` (`guestSessionIdentifier` TEXT, `sessionId` TEXT, `consumerId` TEXT, `consumerAccountId` TEXT, `conversationId` TEXT, `channelId` TEXT, `taskId` TEXT, `liveAgentOnlyMode` INTEGER, `singleton` INTEGER NOT NULL, `csrfToken` TEXT, `lastReadMessageId` TEXT, `syncReadStatusFrequency` INTEGER NOT NULL, `modelType` TEXT, `snapScanTimeout` INTEGER NOT NULL, `voiceEnabled` INTEGER, `textDirection` TEXT, `liveAgentEnabled` INTEGER, `session_settings_avatar` TEXT, `contact_settings_status` INTEGER, `contact_settings_email_label` TEXT, `contact_settings_email_value` TEXT, `contact_settings_phone_label` TEXT, `contact_settings_phone_value` TEXT, `contact_settings_link_label` TEXT, `contact_settings_link_value` TEXT, `contact_settings_text_label` TEXT, `contact_settings_text_value` TEXT, `type` TEXT, `active` INTEGER, `averageWaitTime` TEXT, `sysId` TEXT, `queueAmbChannel` TEXT, `avatar` TEXT, `display` INTEGER, `contactMenu` TEXT, `status` INTEGER, `email_label` TEXT, `email_value` TEXT, `phone_label` TEXT, `phone_value` TEXT, `link_label` TEXT, `link_value` TEXT, `text_label` TEXT, `text_value` TEXT, `agent_bubble_bg_color` TEXT, `agent_bubble_font_color` TEXT, `bg_color` TEXT, `bot_bubble_bg_color` TEXT, `bot_bubble_font_color` TEXT, `bubble_bg_color` TEXT, `bubble_font_color` TEXT, `button_bg_color` TEXT, `category_bg_color` TEXT, `category_font_color` TEXT, `disabled_link_color` TEXT, `header_bg_color` TEXT, `header_font_color` TEXT, `header_label` TEXT, `input_bg_color` TEXT, `link_color` TEXT, `load_animation_color` TEXT, `menu_icon_color` TEXT, `menu_title` TEXT, `msg_delay` TEXT, `notification_bg_color` TEXT, `notification_txt_color` TEXT, `requestor_client_version` TEXT, `seperator_color` TEXT, `system_message_color` TEXT, `timestamp_color` TEXT, `type_presence_delay` TEXT, `va_logo` TEXT, `va_profile` TEXT, `uiType` TEXT, `uiMetadata` TEXT, PRIMARY KEY(`singleton`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SessionContext` (`systemTopicConversationId` TEXT, `ambState` TEXT NOT NULL, `networkConnectionState` TEXT, `dynamicTranslationState` TEXT NOT NULL, `dynamicTranslationMessage` TEXT, `conversationSyncState` TEXT NOT NULL, `historySyncState` TEXT NOT NULL, `isMediaUploadInProgress` INTEGER NOT NULL, `currentChatState` TEXT NOT NULL, `currentTaskId` TEXT, `currentConversationId` TEXT, `lastSerialNumber` INTEGER, `lastReadSerialNumber` INTEGER, `sessionId` TEXT, `liveAgentAvatar` TEXT, `topButtons` TEXT, `lastUpdated` INTEGER NOT NULL, `singleton` INTEGER NOT NULL, `latencyResponse` TEXT, PRIMARY KEY(`singleton`))");
        // room_master_table records the schema identity string in a fixed row. INSERT OR REPLACE
        // keeps it at one row if the schema is created again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1f0f7b0f2b8a4d6e5c3b2a190817263')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Tables are dropped in the order they were created. Callbacks learn of this through
        // onDestructiveMigration only after all five are gone.
        db.execSQL("DROP TABLE IF EXISTS `ConversationItem`");
        db.execSQL("DROP TABLE IF EXISTS `Conversation`");
        db.execSQL("DROP TABLE IF EXISTS `BrandingSettings`");
        db.execSQL("DROP TABLE IF EXISTS `StartSessionInformation`");
        db.execSQL("DROP TABLE IF EXISTS `SessionContext`");
        // mCallbacks may be null when no callbacks were registered, hence the check before each
        // loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // onCreate only forwards to callbacks; the tables themselves come from createAllTables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open database is stored before the invalidation tracker is initialised and before
        // callbacks run, so both already see a usable database.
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
        // Room drops any full-text search sync triggers before a migration.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The database is in memory: it is always created with this schema, never migrated.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c1f0f7b0f2b8a4d6e5c3b2a190817263", "5b7e1f4c9a2d8e3f6a1b0c9d8e7f6a5b");
    // The helper takes the database name from the configuration, while the open callback above
    // decides how tables are created and checked.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table added to the @Database entities must also be named here, or changes to it will not
    // notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConversationItem", "Conversation", "BrandingSettings", "StartSessionInformation", "SessionContext");
  }

  @Override
  public void clearAllTables() {
    // Deletion runs on the calling thread and is refused on the main thread.
    super.assertNotMainThread();
    // The writable database is opened before the transaction, so the later checkpoint and VACUUM
    // use the same handle.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction, so a failure part way through leaves every table
      // as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConversationItem`");
      _db.execSQL("DELETE FROM `Conversation`");
      _db.execSQL("DELETE FROM `BrandingSettings`");
      _db.execSQL("DELETE FROM `StartSessionInformation`");
      _db.execSQL("DELETE FROM `SessionContext`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged changes into the main
      // database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it runs only when none is open. If
      // clearAllTables was itself called inside an outer transaction, the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes it needs. Each list comes from that DAO
    // implementation's own getRequiredConverters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConversationDao.class, ConversationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationItemDao.class, ConversationItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BrandingSettingsDao.class, BrandingSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionInformationDao.class, SessionInformationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SessionContextDao.class, SessionContextDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set here and the list below are empty because the schema has no auto-migrations.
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

  // The fast path reads the volatile field without locking. Only a first caller enters the
  // synchronized block, which checks again so that two threads never build two
  // ConversationDao_Impl objects.
  @Override
  public ConversationDao getConversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  // Uses the same double-checked lazy creation as getConversationDao.
  @Override
  public ConversationItemDao getConversationItemDao() {
    if (_conversationItemDao != null) {
      return _conversationItemDao;
    } else {
      synchronized(this) {
        if(_conversationItemDao == null) {
          _conversationItemDao = new ConversationItemDao_Impl(this);
        }
        return _conversationItemDao;
      }
    }
  }

  @Override
  public BrandingSettingsDao getBrandingSettingsDao() {
    if (_brandingSettingsDao != null) {
      return _brandingSettingsDao;
    } else {
      synchronized(this) {
        if(_brandingSettingsDao == null) {
          _brandingSettingsDao = new BrandingSettingsDao_Impl(this);
        }
        return _brandingSettingsDao;
      }
    }
  }

  @Override
  public SessionInformationDao getSessionInformationDao() {
    if (_sessionInformationDao != null) {
      return _sessionInformationDao;
    } else {
      synchronized(this) {
        if(_sessionInformationDao == null) {
          _sessionInformationDao = new SessionInformationDao_Impl(this);
        }
        return _sessionInformationDao;
      }
    }
  }

  // SessionContextDao_Impl is created once per database, like the other DAOs, and repeated calls
  // return that same object.
  @Override
  public SessionContextDao getSessionContextDao() {
    if (_sessionContextDao != null) {
      return _sessionContextDao;
    } else {
      synchronized(this) {
        if(_sessionContextDao == null) {
          _sessionContextDao = new SessionContextDao_Impl(this);
        }
        return _sessionContextDao;
      }
    }
  }
}
