package app.injection3

import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject

/**
 * The device's push (Firebase Cloud Messaging) token. It is dropped when the active instance logs
 * out or another instance is chosen, so the next session registers the device with a new one.
 */
class PushTokenManager @Inject constructor() {
    fun clearToken() {
        FirebaseMessaging.getInstance().deleteToken()
    }
}
