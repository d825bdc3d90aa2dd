package com.zennetec.mobilesky.database.app

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/** The app's own database ("app-db"): the push notifications the notification list shows. */
@Database(entities = [NotificationEntity::class], version = 3, exportSchema = false)
@TypeConverters(AppTypeConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun pushNotificationsDao(): NotificationDao
}
