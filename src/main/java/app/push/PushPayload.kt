package app.push

import com.zennetec.sdk.rest.models.notifications.PushNotification

/**
 * The setters are private: a notification payload's fields are those it was made with.
 */
sealed class PushPayload {

    class TextPayload(messageText: String? = null) : PushPayload() {
        var messageText: String? = messageText
            private set
    }

    class NotificationPayload(payloadText: String? = null, notification: PushNotification? = null) : PushPayload() {
        var payloadText: String? = payloadText
            private set

        var notification: PushNotification? = notification
            private set
    }
}
