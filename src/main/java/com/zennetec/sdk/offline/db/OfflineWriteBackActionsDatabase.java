package com.zennetec.sdk.offline.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import dao.OfflineWriteBackActionsDao;
import entities.OfflineWriteBackActionEntity;

/**
 * The outbox database (schema version 4 of the OfflineMigrations write-back chain), opened through
 * RoomDatabaseFactory and so encrypted with SQLCipher.
 */
@Database(entities = {OfflineWriteBackActionEntity.class}, version = 4, exportSchema = false)
@TypeConverters(WriteBackConverters.class)
public abstract class OfflineWriteBackActionsDatabase extends RoomDatabase {
    public abstract OfflineWriteBackActionsDao writeBackDao();
}
