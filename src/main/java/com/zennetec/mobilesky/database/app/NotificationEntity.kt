package com.zennetec.mobilesky.database.app

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper
import java.util.Date

/**
 * A row of the Notification table (schema of NotificationMigration, version 3): the notification
 * kept by its request id, when it was sent, whether it was read, and the notification as JSON.
 */
@Entity(tableName = "Notification")
data class NotificationEntity(
    @PrimaryKey
    val mobileRequestId: String,
    val sentOn: Date,
    val isRead: Boolean,
    val pushNotification: PushNotificationWrapper,
)
