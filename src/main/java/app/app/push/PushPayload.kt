package app.push

import com.zennetec.sdk.rest.models.notifications.PushNotification

/**
 * The setters are private, so these fields stay null unless set inside these classes.
 */
sealed class PushPayload {

    class TextPayload : PushPayload() {
        var messageText: String? = null
            private set
    }

    class NotificationPayload : PushPayload() {
        var payloadText: String? = null
            private set

        var notification: PushNotification? = null
            private set
    }
}
