/*
 * Signs in against a stub instance server, opens TabsActivity and feeds its popups manager an
 * event result parsed with the app's own deserializers, asking it to show popup p1. The test then
 * finds the popup fragment by its tag and its text by walking the view tree, clicks its button,
 * and checks the continuation stream and the manager's popup list. Every step that needs the main
 * looper goes through waitFor.
 */
package app.popup

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.gson.GsonBuilder
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer
import com.zennetec.sdk.rest.deserializers.CellDeserializer
import com.zennetec.sdk.rest.deserializers.SGVDeserializer
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel
import com.zennetec.sdk.rest.models.events.EventResult
import com.zennetec.sdk.rest.models.sgv.cells.Cell
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import popups.ContinuationAction
import popups.PopupsManagerProvider
import stubs.instance.InstanceServer

/** An event's popup shows over the tab screen with its item view, and its button hands its action on and closes it. */
@RunWith(RobolectricTestRunner::class)
class PopupScreenTest {
    /**
     * The client config has one Screen tab, Home, opening document doc1.
     */
    private val server = InstanceServer(0).start().route("GET", "/api/now/(?:v2/)?sg/user_client") {
        InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"Screen",""" +
            """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"doc1"}}}]}}""")
    }

    @After
    fun stop() {
        server.stop()
        // The manager's static instance is cleared by reflection so the next test does not inherit
        // this environment or the stopped server.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Returns the first non-null result of found, trying up to 2000 times with the main looper
     * advanced 16 ms and a 10 ms sleep between tries, then once more; null means it timed out.
     */
    private fun <T> waitFor(found: () -> T?): T? {
        for (i in 0 until 2000) {
            found()?.let { return it }
            // Advancing the clock also runs posts delayed up to 16 ms, which plain idling would
            // leave queued.
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return found()
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; a Button is
     * a TextView, so button titles are found too.
     */
    private fun View.find(text: String): TextView? = when {
        this is TextView && this.text?.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    @Test
    fun anEventsPopupShowsItsTextAndItsButtonHandsOnItsActionAndClosesIt() {
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()

        // A button's event result as the app reads it: show popup p1.
        val result = GsonBuilder().registerTypeAdapter(SGVModel::class.java, SGVDeserializer())
            .registerTypeAdapter(Cell::class.java, CellDeserializer()).registerTypeAdapter(ActionModel::class.java, ActionModelDeserializer())
            .create().fromJson("""{"Type":"OnButtonClick","EventResultActions":[{"Type":"ShowPopup","PopupIds":["p1"]}],""" +
                """"CommonProperties":{"Popups":{"p1":{"Name":"Outage","ItemView":{"Id":"v1","RootView":{"Type":"Text","CellId":"t",""" +
                """"TextAlignment":"Left"}},"ItemViewCells":[{"Id":"t","Type":"Text","Value":"Email is down tonight"}],""" +
                """"Buttons":[{"Id":"b1","Title":"Details","Action":{"Type":"Redirection","Redirection":{"Type":"ToDocument",""" +
                """"Destination":{"DocumentId":"doc2"}}}}]}}}}""", EventResult::class.java)
        // The activity itself is the provider of the popups manager.
        val manager = (activity as PopupsManagerProvider).getPopupsManager()
        // test() subscribes an RxJava test observer, which records what the continuation stream
        // emits.
        val continuation = manager.handleEventActions(result, null).test()

        // The fragment's tag is the prefix followed by the popup id, here "p1".
        fun popup() = activity.supportFragmentManager.findFragmentByTag(PopupDialogFragment.TAG_PREFIX + "p1") as PopupDialogFragment?
        assertNotNull(waitFor { popup()?.view?.find("Email is down tonight") })
        (waitFor { popup()?.view?.find("Details") } as Button).performClick()

        // Waits until the fragment is gone; waitFor needs a non-null value, so true stands for
        // gone.
        assertNotNull(waitFor { if (popup() == null) true else null })
        // The first emitted value must be an ActionTap, carrying the button's redirection to doc2.
        val tap = continuation.values().first() as ContinuationAction.ActionTap
        assertEquals("doc2", (tap.actionModel as RedirectionActionModel).redirection?.destination?.documentId)
        // Once the popup closes, the manager's popup list is empty.
        assertEquals(emptyList<Any>(), manager.popups.value)
    }
}
