package com.zennetec.mobilesky.database.app

import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper

/** Turns a notification of the list into the row that stores it. */
object NotificationMapper {
    @JvmStatic
    fun toEntity(notification: PushNotificationWrapper): NotificationEntity =
        NotificationEntity(notification.mobileRequestId, notification.sentOn, notification.isRead, notification)
}
