package com.zennetec.mobilesky.database.app

import android.os.Parcelable
import com.zennetec.sdk.rest.models.notifications.PushNotification

/** An action button of a push notification, with the push it acts on. */
abstract class NotificationAction : Parcelable {
    abstract val pushNotification: PushNotification?

    companion object {
        /** The push's actions, each given the push: the push's JSON carries them without it. */
        @JvmStatic
        fun fromPushNotification(pushNotification: PushNotification): List<NotificationAction> =
            pushNotification.actions.map { it.copy(pushNotification = pushNotification) }
    }
}
