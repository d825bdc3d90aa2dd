package com.zennetec.mobilesky.database.environtments

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.repository.EnvironmentEntity
import app.repository.EnvironmentTypeMapper
import app.repository.ItemRepository
import com.zennetec.mobilesky.database.entities.LocationEntity
import location.LocationDao

/** The instances the user added or the app ships with, and the stored location fixes. */
@Database(entities = [EnvironmentEntity::class, LocationEntity::class], version = 9, exportSchema = false)
@TypeConverters(EnvironmentTypeMapper::class)
abstract class EnvironmentsDatabase : RoomDatabase() {
    abstract fun getItemDao(): ItemRepository

    abstract fun getLocationDao(): LocationDao
}
