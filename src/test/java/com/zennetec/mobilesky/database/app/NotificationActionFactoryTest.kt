/*
 * Turns a push's data map, whose "actions" field holds a JSON array, into one notification action
 * and then into a notification button. It checks the button's title and reply input, and reads the
 * action and its push back from the button's pending intent under "push_action_extra".
 */
package com.zennetec.mobilesky.database.app

import android.content.Context
import androidx.core.content.IntentCompat
import com.google.gson.Gson
import com.zennetec.sdk.rest.models.notifications.PushNotification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push's action button hands NotificationActionService the action with the push it acts on. */
@RunWith(RobolectricTestRunner::class)
class NotificationActionFactoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun theButtonCarriesTheActionAndItsPush() {
        // The !! fails the test with a NullPointerException if buildFromMap returns null for this
        // map.
        val push = PushNotification.buildFromMap(
            mapOf("push_id" to "p1", "mobile_request_id" to "r1", "title" to "Approve?",
                "actions" to """[{"name":"approve","label":"Approve","reply":true}]"""),
            Gson()
        )!!
        // single() fails unless the one-element "actions" array yields exactly one action.
        val action = NotificationAction.fromPushNotification(push).single()

        val button = NotificationActionFactory.buildAction(context, action)

        assertEquals("Approve", button.title)
        assertNotNull(button.remoteInputs)
        // Robolectric's shadow of the PendingIntent gives back the Intent it was built from, so
        // the extra is read without sending it.
        val intent = shadowOf(button.actionIntent).savedIntent
        val sent = IntentCompat.getParcelableExtra(intent, "push_action_extra", WriteBackAction::class.java)!!
        assertEquals("approve", sent.actionName)
        // "r1" is the map's mobile_request_id, so the push travels with the action.
        assertEquals("r1", sent.pushNotification?.mobileRequestId)
    }
}
