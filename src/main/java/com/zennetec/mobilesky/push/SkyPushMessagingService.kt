/*
 * Hands Firebase's callbacks to the injected PushMessagingModel, which is tied to this service:
 * attached after creation, destroyed before the service's own teardown.
 */
package com.zennetec.mobilesky.push

import app.push.PushMessagingModel
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject

/** Firebase's pushes and token changes, handed to PushMessagingModel. */
class SkyPushMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var pushMessagingModel: PushMessagingModel

    override fun onCreate() {
        // Injection runs first, so pushMessagingModel is set before attachService uses it.
        AndroidInjection.inject(this)
        super.onCreate()
        pushMessagingModel.attachService(this)
    }

    override fun onMessageReceived(message: RemoteMessage) = pushMessagingModel.onMessageReceived(message)

    override fun onNewToken(token: String) = pushMessagingModel.onNewToken(token)

    override fun onDestroy() {
        pushMessagingModel.destroy()
        super.onDestroy()
    }
}
