/*
 * Drives the host app's tab screen against a local InstanceServer to check that a record's chat
 * action reaches the chat SDK. The server answers the tab bar, one incident form whose only button
 * is a chat launcher for action topic1, the chat handshake and message posts. Each test then reads
 * server.requests to see what the app sent. signedInTabs must run first: it seeds a signed-in
 * AppAuth state and the environment before TabsActivity is built. openChat then walks the toolbar,
 * actions sheet and button until an activity start is queued, and stop closes what was opened and
 * clears the ServiceNowManager singleton.
 */
package com.zennetec.nowchat

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.document.fragment.DocumentFragment
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.gson.JsonParser
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.nowchat.ui.ChatActivity
import com.zennetec.sdk.auth.AccountStorage
import jaldanix.ActionsBottomSheetFragment
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer

/** A record's chat action, run by the host app, starts the chat session from the instance's handshake and opens the chat. */
@RunWith(RobolectricTestRunner::class)
class HostChatLaunchTest {
    /**
     * Each route pairs an HTTP method with a path regular expression and a handler that builds the
     * answer; the optional v2/ group lets one route serve the path with or without it. The
     * user_client answer holds a single tab that redirects to document inc1. The document route
     * echoes the DocumentId query back as the answer's Id, so that tab opens form-inc1 with its
     * single ChatLauncher button.
     */
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"incidents","Title":"Incidents","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"inc1"}}}]}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"form-inc1","Type":"Form",""" +
                """"Title":"Incident INC0001","EmbeddedTemplates":[],"Buttons":[{"Id":"b1","Title":"Chat about it","Action":""" +
                """{"Type":"ChatLauncher","ClientInputForm":{"ActionId":"topic1","Context":{"record":"inc1"},"Params":[]}}}]}}}""")
        }
        // The chat handshake of the client input form's action: the chat session it opens, on the action's channel.
        .route("POST", "/api/now/sg/chat_handshake/([^/]+)") { r ->
            InstanceServer.Answer(200, """{"sessionId":"session-1","channelId":"/cs/messages/${r.pathParams[0]}",""" +
                """"conversationId":"conversation-1","settings":{}}""")
        }
        .route("POST", "/api/now/v1/cs_message") { InstanceServer.Answer(200, "{}") }

    /**
     * Assigned by signedInTabs; lateinit so that stop can check isInitialized when a test fails
     * before the tabs screen is built.
     */
    private lateinit var tabs: ActivityController<TabsActivity>
    /**
     * Only the token-refresh test builds the chat screen, so this stays null in the others and
     * stop skips it.
     */
    private var chat: ActivityController<ChatActivity>? = null

    @After
    fun stop() {
        // Closes the activities before logging out. It then drains the main looper, so work posted
        // by closing and logging out runs while the server still answers.
        chat?.close()
        if (::tabs.isInitialized) tabs.close()
        NowChat.nowChat?.logout()
        ShadowLooper.idleMainLooper()
        server.stop()
        // Sets ServiceNowManager's static instance field to null by reflection, so the environment
        // and stored user data from signedInTabs are not left there for the next test.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Polls the condition for at most 2000 rounds. Each round advances the main looper clock by 16
     * ms and sleeps 10 ms of real time so network threads can answer, which caps the real sleeping
     * at about 20 s. It never fails on its own: if the condition is still false at the end, the
     * caller's assertions fail instead.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 2000) {
            if (until()) break
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // One last drain runs main-thread work that the final answers made due, whether the loop
        // broke early or ran out.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aRecordsChatActionOpensTheChatWithTheHandshakesSession() {
        val activity = signedInTabs()
        openChat(activity)
        // nextStartedActivity takes the intent that openChat only peeked at, so this test checks
        // the chat screen's class but never builds it.
        assertEquals(ChatActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // single fails on zero or on several handshakes. The path ends in topic1 because the
        // handshake is posted for the ActionId of the button's client input form.
        val handshake = server.requests.single { it.path.endsWith("chat_handshake/topic1") }
        // The body must carry the record id from the action's Context and the device time zone;
        // the body itself is the failure message.
        assertTrue(handshake.body, handshake.body.contains("inc1") && handshake.body.contains("deviceTimeZone"))
        // The handshake route echoes its path segment into channelId, so /cs/messages/topic1 shows
        // that the SDK kept the session the handshake returned.
        assertEquals("/cs/messages/topic1", NowChat.nowChat!!.startSessionInformation?.channelId)
        assertTrue(server.requests.any { it.path.endsWith("cs_message") })
    }

    /** Logging out of the instance, as the settings' logout does, ends the chat's session. */
    @Test
    fun loggingOutOfTheInstanceEndsTheChatsSession() {
        // Waits for a session before logging out, so the later null check cannot pass merely
        // because no session was ever started.
        openChat(signedInTabs())
        idle { NowChat.nowChat!!.startSessionInformation != null }
        // Logs out through ServiceNowManager rather than NowChat; NowChat's session information is
        // expected to clear in response.
        ServiceNowManager.getInstance().logout()
        idle { NowChat.nowChat!!.startSessionInformation == null }
        // idle does not fail when time runs out, so this assertion is what reports a session that
        // never cleared.
        assertEquals(null, NowChat.nowChat!!.startSessionInformation)
    }

    /** A chat call the instance refuses for its ended token gets the token refreshed, and the chat's session set up again with it. */
    @Test
    fun aChatCallRefusedForItsTokenSetsTheSessionUpAgainWithARefreshedToken() {
        // Gets a real token pair from the server's token endpoint by a password grant. A later
        // refresh_token grant can then be told apart from it, and the renewed token can be
        // compared with this one.
        val tokens = JsonParser.parseString(OkHttpClient().newCall(Request.Builder().url("${server.url()}oauth_token.do")
            .post(FormBody.Builder().add("grant_type", "password").add("username", "admin").add("password", "admin").build())
            .build()).execute().body!!.string()).asJsonObject
        // This access token is the one treated as ended: the settings route below refuses only
        // this token.
        val ended = tokens["access_token"].asString
        // Added before the app is built, so the chat's first settings call already meets this
        // route. It answers 401 for the ended token and 200 with an empty result for any other.
        server.route("GET", "/api/now/v1/cs/console/admin/settings") { r ->
            if (r.header("Authorization") == "Bearer $ended") InstanceServer.Answer(401, """{"error":"invalid_token"}""")
            else InstanceServer.Answer(200, """{"result":{}}""")
        }
        // Seeds the app with the ended access token and the real refresh token from the grant
        // above.
        val activity = signedInTabs(ended, tokens["refresh_token"].asString)
        openChat(activity)
        // Builds the chat screen from the intent that the record's action started. It is kept in
        // chat so that stop closes it.
        chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(activity).nextStartedActivity).setup()

        // Filters server.requests again on each call, so it sees requests made since the last
        // call.
        fun settings() = server.requests.filter { it.path.endsWith("/cs/console/admin/settings") }
        // Two settings calls are expected: the one refused with 401 and the retry.
        idle { settings().size >= 2 }
        // Read after the retry, so this is the access token the auth client holds once the refresh
        // is done.
        val renewed = ServiceNowManager.getInstance().getEnvironment()!!.getAuthClient().getAccessToken()
        assertTrue(server.requests.any { it.path.endsWith("oauth_token.do") && it.body.contains("grant_type=refresh_token") })
        // The first settings call carried the ended token and got 401. The last must carry a
        // different token that matches the stored one, which shows the retry used the refreshed
        // token.
        assertEquals("Bearer $ended", settings().first().header("Authorization"))
        assertTrue(renewed != ended && settings().last().header("Authorization") == "Bearer $renewed")
    }

    /** Runs the record's chat action from its actions sheet, until the chat screen is started. */
    private fun openChat(activity: TabsActivity) {
        // Takes the last visible DocumentFragment, the form that the tab's redirection opened.
        fun document(): DocumentFragment? = activity.supportFragmentManager.fragments.filterIsInstance<DocumentFragment>().lastOrNull { it.isVisible }
        fun toolbar(): Toolbar? = document()?.view?.findViewById(app.resources2.R.id.toolbar)
        // toolbar() stays null until a document fragment is visible, so this waits for the form
        // and its actions item before invoking it.
        idle { toolbar()?.menu?.findItem(app.resources2.R.id.actionsMenuItem) != null }
        // Invokes the actions item, which opens the actions sheet looked up next.
        toolbar()!!.menu.performIdentifierAction(app.resources2.R.id.actionsMenuItem, 0)
        // The sheet is found by its tag in the document fragment's child fragment manager, not the
        // activity's.
        fun sheet() = document()?.childFragmentManager?.findFragmentByTag("ActionsBottomSheet") as? ActionsBottomSheetFragment
        // Once the sheet's view exists, the first child of button_container is clicked. The
        // document answer lists one button, the ChatLauncher.
        idle { sheet()?.view != null }
        (sheet()!!.requireView().findViewById<ViewGroup>(app.resources2.R.id.button_container)!!.getChildAt(0) as Button).performClick()

        // Peeking leaves the started intent in place, so callers can still take it with
        // nextStartedActivity.
        idle { shadowOf(activity).peekNextStartedActivity() != null }
    }

    /**
     * The default tokens suit routes that ignore the Authorization header; the refresh test passes
     * a real pair.
     */
    private fun signedInTabs(access: String = "token", refresh: String = "refresh"): TabsActivity {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability, so code that checks for it finds the
        // device online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The trailing slash is dropped so that "$url/…" paths have a single slash. The same
        // string keys the stored user data and the environment below.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // AuthState is built from an authorization response carrying a code and a token response
        // carrying the given tokens. The app therefore starts signed in without running an
        // authorization flow.
        val authorization = AuthorizationResponse.Builder(AuthorizationRequest.Builder(configuration, "client",
            ResponseTypeValues.CODE, Uri.parse("app:/cb")).build()).setAuthorizationCode("code").build()
        val token = TokenResponse.Builder(authorization.createTokenExchangeRequest()).setTokenType("Bearer")
            .setAccessToken(access).setRefreshToken(refresh).build()
        val serviceNow = ServiceNowManager.getInstance()
        // Stored under the same URL that changeEnvironment receives on the next line.
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState(authorization, token, null), null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        // setup runs the activity through create, start, resume and visible. The controller is
        // kept in tabs so that stop can close it.
        return Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().also { tabs = it }.get()
    }
}
