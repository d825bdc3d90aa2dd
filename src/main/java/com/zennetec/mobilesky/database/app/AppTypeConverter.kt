package com.zennetec.mobilesky.database.app

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import java.util.Date

/**
 * The app database's column types: dates as epoch milliseconds, a notification as its JSON
 * (NotificationMigration writes the column the same way), with the session's Gson.
 */
@ProvidedTypeConverter
class AppTypeConverter(private val gson: Gson) {
    @TypeConverter
    fun fromDate(date: Date): Long = date.time

    @TypeConverter
    fun toDate(time: Long): Date = Date(time)

    @TypeConverter
    fun fromNotification(notification: PushNotificationWrapper): String =
        gson.toJson(notification, PushNotificationWrapper::class.java)

    @TypeConverter
    fun toNotification(json: String): PushNotificationWrapper =
        gson.fromJson(json, PushNotificationWrapper::class.java)
}
