/*
 * Robolectric tests that drive the app's push handling against a local stub instance server and
 * check the visible outcome. Each test signs in by storing an OAuth token for the stub server's
 * URL and switching the shared ServiceNowManager to it. It then hands a RemoteMessage to
 * SkyPushMessagingService, or opens an activity, and inspects the posted notifications, the
 * started activities, the toasts or the requests the server recorded. Work finishes off the test
 * thread, so checks go through waitUntil, which pumps the main looper. After each test the server
 * is stopped and the manager singleton is cleared.
 */
package com.zennetec.mobilesky.push

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import app.accessibility4.HashUtils
import app.document.model.EnvironmentManager
import app.push.PushMessagingModel
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.SingleTabActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.auth.environments.EnvironmentType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.instance.InstanceServer

/** A new push token registered, a push shown and tapped, a push's action sent from its button, a tab's unread badge count pulled and shown on the tab, and the instance's badge count asked. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationJobsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Two routes are ready for every test: the push action answer's alert Body "Approved" is the
     * toast aPushActionIsSentFromItsButton waits for, and badgeCount 3 is what
     * theBadgeCountIsAskedOnlyOfReleasesThatKeepIt expects from Vancouver.
     */
    private val server = InstanceServer(0).start()
        .route("POST", "/api/now/sg/push/action") {
            InstanceServer.Answer(200, """{"Alerts":[{"Title":"Done","Body":"Approved","Type":"success"}]}""")
        }
        .route("PUT", "/api/now/push/Google/NowMobile/badge/count/state") {
            InstanceServer.Answer(200, """{"result":{"badgeCount":3}}""")
        }
    /**
     * The trailing slash is dropped so that "$url/oauth_token.do" has a single slash, and so that
     * the same string can be compared with the environment's stored label.
     */
    private val url = server.url().removeSuffix("/")
    /**
     * A getter, so each read fetches the shadow of the current NotificationManager.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)!!)

    @After
    fun stop() {
        server.stop()
        // Nulling the static instance field makes the next getInstance build a fresh manager, so
        // one test's sign-in, logout or environment cannot carry into the next.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Polls up to 2000 times, each time idling the main looper by 16 ms and sleeping 10 ms of real
     * time so background threads can progress; the final assertTrue fails the test if the
     * condition never held.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(2000) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Stores a Bearer access token "token" as the user data for the stub URL, then switches the
     * environment to it with the given release. Calling it twice, as the badge test does,
     * re-stores the token and switches again.
     */
    private fun signIn(release: ReleaseCodename = ReleaseCodename.defaultValue()): ServiceNowManager {
        val serviceNow = ServiceNowManager.getInstance()
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        // Updating AuthState with the token response gives the stored account an access token,
        // which the app treats as signed in.
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", release, false, false, false, null, false, false, null)
        return serviceNow
    }

    /** Signs in, lists the instance under its hashed id and hands the push to the app's messaging service. */
    private fun receive(vararg data: Pair<String, String>): String {
        // The push's instance_id is the SHA-256 Base64 of the instance name, and the environment
        // is listed under that same key so the model can match the push to it.
        val instanceId = HashUtils().sha256Base64(signIn().instanceName)!!
        val service = Robolectric.buildService(SkyPushMessagingService::class.java).create().get()
        // The service's environment repository is private, so it is read by reflection.
        val environments = PushMessagingModel::class.java.getDeclaredField("environmentRepository")
            .apply { isAccessible = true }.get(service.pushMessagingModel) as EnvironmentManager
        environments.upsertEnvironment(instanceId, "Dev", url, EnvironmentType.CUSTOM, "", false, null, null, false, false, null)
        // The upsert is not awaited, so the test polls until the label for the id equals the URL
        // before delivering the push.
        waitUntil { environments.getEnvironmentLabel(instanceId) == url }
        val message = RemoteMessage.Builder("device").addData("instance_id", instanceId)
        data.forEach { (key, value) -> message.addData(key, value) }
        service.onMessageReceived(message.build())
        return instanceId
    }

    @Test
    fun aPushIsShownAndItsTapOpensItsScreenOverTheTabs() {
        receive("mobile_request_id" to "req1", "push_id" to "p1", "title" to "Disk", "message" to "Disk space is low")
        // The notification is posted with the push's mobile_request_id as tag and 0 as id.
        val notification = notifications.getNotification("req1", 0)!!
        assertEquals("Disk", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Disk space is low", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(PushNotificationLaunchRedirectionActivity::class.java.name, tap.component!!.className)
        val redirection = Robolectric.buildActivity(PushNotificationLaunchRedirectionActivity::class.java, tap).setup().get()
        waitUntil { redirection.isFinishing }
        // nextStartedActivity returns null once the queue is empty, which ends the sequence; every
        // activity started so far is collected.
        val started = generateSequence { shadowOf(context).nextStartedActivity }.map { it.component!!.className }.toList()
        // containsAll ignores order and any extra activities; the list is printed if the check
        // fails.
        assertTrue(started.toString(), started.containsAll(listOf(TabsActivity::class.java.name, SingleTabActivity::class.java.name)))
    }

    @Test
    fun aNewPushTokenRegistersTheDeviceWithTheInstance() {
        // A push delivered first runs the app's setup on the main thread, as a running app has done.
        receive("mobile_request_id" to "req0", "push_id" to "p0", "title" to "Hi", "message" to "Hi")
        Robolectric.buildService(SkyPushMessagingService::class.java).create().get().onNewToken("fcm-token")
        waitUntil { server.pushTokens.values.any { "fcm-token" in it } }
    }

    @Test
    fun aVirtualAgentPushIsShownInItsInstancesGroup() {
        val instanceId = receive("type" to "launch_virtual_agent", "instance_name" to "Dev",
            "aps" to """{"alert":{"title":"Agent","body":"Hello"},"category":"chat"}""")
        val group = "chat_$instanceId"
        // The group key is "chat_" plus the hashed instance id; the summary is posted under that
        // tag with id -9999 and must carry FLAG_GROUP_SUMMARY.
        assertTrue(notifications.getNotification(group, -9999)!!.flags and Notification.FLAG_GROUP_SUMMARY != 0)
        // single also fails if the group holds more than one non-summary notification.
        val child = notifications.allNotifications.single { it.group == group && it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
        assertEquals("Agent", child.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Hello", child.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aSilentForceLogoutPushLogsTheSessionOutWithItsMessage() {
        receive("type" to "force_logout", "silent" to "true",
            "data" to """{"instance_url":"$url","silent_push_message":"Signed out by your administrator"}""")
        // The logout is asynchronous, so the test waits for the manager to report itself signed
        // out.
        waitUntil { !ServiceNowManager.getInstance().isAuthenticated }
        // The stored message is reached through the model's silentPushHandler and its
        // preferenceManager, both private and read by reflection.
        val dispatcher = PushMessagingModel::class.java.getDeclaredField("silentPushHandler").apply { isAccessible = true }
            .get(Robolectric.buildService(SkyPushMessagingService::class.java).create().get().pushMessagingModel)
        val preferences = dispatcher.javaClass.getDeclaredField("preferenceManager").apply { isAccessible = true }.get(dispatcher) as AppPreferences
        assertEquals("Signed out by your administrator", preferences.forceLogoutMessage)
        // A silent push must post nothing.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aPushActionIsSentFromItsButton() {
        receive("mobile_request_id" to "req2", "push_id" to "p2", "title" to "Approve?", "actions" to """[{"name":"approve","label":"Approve"}]""")
        val button = notifications.getNotification("req2", 0)!!.actions.single()
        assertEquals("Approve", button.title.toString())

        // The service is started with the intent saved in the button's PendingIntent, so it acts
        // on exactly what a tap would send.
        val service = Robolectric.buildService(NotificationActionService::class.java, shadowOf(button.actionIntent).savedIntent).create()
        service.startCommand(0, 1)
        // The toast shows the Body of the alert returned by the push action route.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Approved" }
        val sent = server.requests.last { it.path.endsWith("/push/action") }
        // The request body must carry the push's push_id and the action's name.
        assertEquals(listOf("p2", "approve"), listOf(sent.bodyField("PushId"), sent.bodyField("PushActionId")))
    }

    @Test
    fun aTabsUnreadBadgeCountIsPulledFromTheInstanceWhenTheTabsShow() {
        // The path is a pattern, so the route matches both the v1 and the v2 user_client path.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP","BadgeCountId":"approvals"},""" +
                """{"Id":"settings","Title":"Settings","Type":"Settings"}]}}""")
        }.route("GET", "/api/now/sg/badge_count") { InstanceServer.Answer(200, """[{"id":"approvals","count":4}]""") }
        signIn()
        val tabs = Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(context)).setup().get()

        // The count shows on its tab, and none on the tab without one.
        val bar = tabs.supportFragmentManager.findFragmentByTag("tab_bar")!!.requireView() as TabLayout
        // The home tab's BadgeCountId "approvals" matches the badge_count entry, which has count
        // 4.
        waitUntil { bar.getTabAt(0)?.badge?.number == 4 }
        // The settings tab has no BadgeCountId, so it gets no badge at all.
        assertNull(bar.getTabAt(1)!!.badge)
        assertEquals("approvals", server.requests.last { it.path.endsWith("sg/badge_count") }.query["sysparm_badge_count_ids"])
    }

    @Test
    fun theBadgeCountIsAskedOnlyOfReleasesThatKeepIt() = runBlocking {
        // With the default release the call returns null; with Vancouver it returns 3, the
        // badgeCount from the PUT route.
        assertNull(signIn().environment.cryptoHelper.getBadgeCount("NowMobile", "fcm-token"))
        assertEquals(3, signIn(ReleaseCodename.VANCOUVER).environment.cryptoHelper.getBadgeCount("NowMobile", "fcm-token"))
        // The push token is sent in the request body's token field.
        assertEquals("fcm-token", server.requests.last { it.path.endsWith("/badge/count/state") }.bodyField("token"))
    }
}
