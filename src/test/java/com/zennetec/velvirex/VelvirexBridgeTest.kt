/*
 * Tests message routing in VelvirexBridge. A page message's "action" is the plugin identifier
 * followed by a dot and an action name. The bridge passes it to handleMessage only when the
 * plugin's identifier matches and its getActions lists that name. Messages for unlisted actions,
 * for other identifiers or that are not JSON produce no call, and they must not stop the later
 * messages from being handled.
 */
package com.zennetec.velvirex

import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Hub: the page's messages reach the plugin they name, only for the actions it lists. */
@RunWith(RobolectricTestRunner::class)
class VelvirexBridgeTest {
    /**
     * Each handled call is recorded as action name, colon, screenId, so the assertion checks both
     * the routing and the options passed.
     */
    private val handled = mutableListOf<String>()

    private val plugin = object : VelvirexPlugin() {
        override fun getIdentifier() = "com.zennetec.velvirex.nowapp"
        // "openScreen" is the only action this plugin lists, so any other action name under its
        // identifier must not reach handleMessage.
        override fun getActions() = arrayOf("openScreen")
        override fun handleMessage(action: String, message: VelvirexMessage, velvirexBridge: VelvirexBridge): Boolean {
            // The message's options is a JSON object, and a missing "screenId" would be recorded
            // as "null".
            handled += action + ":" + message.options?.get("screenId")?.asString
            return true
        }
    }

    @Test
    fun routesListedActionsOfTheNamedPluginOnly() {
        val bridge = VelvirexBridge(listOf(plugin))
        // The bridge has to be initialized with a WebView before postMessage is called.
        bridge.initialize(WebView(RuntimeEnvironment.getApplication()), null)

        // The identifier "com.zennetec.velvirex.nowapp" plus ".openScreen" reaches this plugin as
        // the action "openScreen".
        bridge.postMessage("""{"action":"com.zennetec.velvirex.nowapp.openScreen","options":{"screenId":"s1"}}""")
        // This names the right plugin but an action it does not list, so it is not handled.
        bridge.postMessage("""{"action":"com.zennetec.velvirex.nowapp.unlisted"}""")
        // The prefix "other" matches no plugin identifier.
        bridge.postMessage("""{"action":"other.openScreen"}""")
        // Input that is not JSON is dropped without throwing.
        bridge.postMessage("not json")
        // Runs every task queued on the main looper, so any handling the bridge posts there
        // happens before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("openScreen:s1"), handled)
    }
}
