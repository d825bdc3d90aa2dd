package app.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Bundle
import android.net.Uri
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.accessibility4.HashUtils
import app.document.model.PushNotificationsRepository
import app.environment.EnvironmentManagementLauncherOwner
import app.push.NotificationAppseeTracker
import app.resources2.AppDispatchers
import app.resources2.OfflineModeController
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import app.storage.EnvironmentPreferencesProvider
import com.google.gson.Gson
import com.zennetec.mobilesky.database.app.AppDatabase
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.database.app.AppTypeConverter
import com.zennetec.mobilesky.deeplink.DeepLinkFragment
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen.StaticDestinationScreen
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.notifications.PushNotification
import java.time.Duration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.instance.InstanceServer

/**
 * A push that the repository keeps shows as a row of the notification list; kept pushes outlive a restart; a
 * Notifications tab lists the instance's notifications and sends their rows' actions to it, sends a test notification
 * to this device, and opens a notification without a link on a routing screen that says so.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {
    /** Hosts the list as the tab screen does: it owns the instance list's launcher. The app's graph injects the list. */
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    private val context = RuntimeEnvironment.getApplication()
    private val preferences = object : EnvironmentPreferencesProvider {
        override fun getPreferences(name: String) = context.getSharedPreferences(name, 0)
        override fun getPreferencesOrThrow(name: String) = getPreferences(name)
        override fun getPreferencesForUrl(name: String, environmentUrl: String) = getPreferences(name)
    }
    private val serviceNow = ServiceNowManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    private val offline = OfflineModeController(AppPreferences(preferences), null, serviceNow, null, null, null, null)

    /** The document and multi-instance managers are never reached by the repository: allocated bare. */
    private inline fun <reified T> unreached(): T {
        val unsafe = Class.forName("sun.misc.Unsafe")
        val instance = unsafe.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.getMethod("allocateInstance", Class::class.java).invoke(instance, T::class.java) as T
    }

    private fun repository(database: AppDatabase) = PushNotificationsRepository(serviceNow, database,
        context.getSystemService(NotificationManager::class.java)!!, NotificationAppseeTracker({ null }, offline),
        context.resources, "mobile", unreached(), AppPreferences(preferences), HashUtils(), { "default" },
        unreached(), emptyList(), AppDispatchers.default)

    private fun await(repository: PushNotificationsRepository) {
        val deadline = System.currentTimeMillis() + 20_000
        while (repository.notifications.value.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
    }

    @Test
    fun keptPushShowsInTheList() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = NotificationsFragment.createFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The graph's repository, as the list's view model holds it.
        val viewModel = ViewModelProvider(fragment, fragment.mViewModelFactory)[NotificationSettingsViewModel::class.java]
        val repository = NotificationSettingsViewModel::class.java.getDeclaredField("pushRepository")
            .apply { isAccessible = true }.get(viewModel) as PushNotificationsRepository

        repository.processIncomingPush(PushNotification(mobileRequestId = "req1", message = "Disk space is low"))
        await(repository)
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()

        val list = fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        // The list's diff runs off the main thread: lay the list out until its row lands and its
        // animations end (or 20 s pass); a row changing while it animates has two views.
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
        } while ((list.childCount == 0 || list.isAnimating) && System.currentTimeMillis() < deadline && Thread.sleep(10) == Unit)

        assertEquals(1, list.childCount)
        assertEquals("Disk space is low", list.getChildAt(0).requireViewById<TextView>(R.id.message).text.toString())
    }

    @Test
    fun keptPushIsReloadedAfterARestart() {
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).addTypeConverter(AppTypeConverter(Gson()))
            .allowMainThreadQueries().build()
        val before = repository(database)
        before.processIncomingPush(PushNotification(mobileRequestId = "req1", message = "Disk space is low"))
        await(before)
        // The push is listed before it is stored: the restart comes once its row is in the database.
        val deadline = System.currentTimeMillis() + 20_000
        while (database.pushNotificationsDao().getAll().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)

        val after = repository(database)
        await(after)
        assertEquals(listOf("req1"), after.notifications.value.map { it.mobileRequestId })
    }

    private val serverStarted = lazy {
        InstanceServer(0).start().route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"inbox","Title":"Inbox","Type":"Notifications"}]}}""")
        }
    }
    private val server by serverStarted

    @After
    fun signOut() {
        if (!serverStarted.isInitialized()) return
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Signs in against the stand-in instance and opens the tabs, whose one tab is the Notifications tab. */
    private fun notificationsTab(): TabsActivity {
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val signedIn = ServiceNowManager.getInstance()
        signedIn.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        signedIn.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        return Robolectric.buildActivity(TabsActivity::class.java, TabsActivity.createStartIntent(context)).setup().get()
    }

    private fun TabsActivity.shown() = supportFragmentManager.findFragmentById(R.id.tabs_container)

    /** The Notifications tab's rows, laid out in a 480 x 800 list. */
    private fun TabsActivity.rows(): List<View> {
        val list = (shown() as? NotificationsFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 2000) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(server.requests.map { it.method + " " + it.path }.toString(), condition())
    }

    private fun View.showsText(text: String): Boolean = isShown && when (this) {
        is TextView -> this.text.toString() == text
        is ViewGroup -> (0 until childCount).any { getChildAt(it).showsText(text) }
        else -> false
    }

    /**
     * A Notifications tab lists the user's notifications that the instance serves; a row's read toggle, its delete and
     * a row opened (its link routing screen on the tab's stack) reach the instance.
     */
    @Test
    fun aNotificationsTabListsTheServedNotificationsAndItsRowsActionsReachTheInstance() {
        server.pushNotifications += mapOf("mobile_request_id" to "req1", "message" to "Disk space is low")
        server.pushNotifications += mapOf("mobile_request_id" to "req2", "message" to "Change approved")
        val tabs = notificationsTab()
        waitFor { tabs.rows().map { it.requireViewById<TextView>(R.id.message).text.toString() } == listOf("Disk space is low", "Change approved") }

        tabs.rows()[0].requireViewById<View>(R.id.markReadButton).performClick()
        waitFor { server.readNotifications == setOf("req1") }
        tabs.rows()[0].requireViewById<View>(R.id.deleteButton).performClick()
        waitFor { server.pushNotifications.map { it["mobile_request_id"] } == listOf("req2") && tabs.rows().size == 1 }
        tabs.rows()[0].requireViewById<View>(R.id.content).performClick()
        waitFor { "req2" in server.readNotifications }
        val top = tabs.menuProvider.get().getCurrentStateLiveData().value!!.destinationScreen as StaticDestinationScreen
        assertEquals(StaticDestinationScreen.Type.LINK_ROUTING, top.type)
    }

    /** The Notifications tab's overflow sends a test notification: confirmed, it is posted on this device as a push is. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOverflowsTestNotificationIsPostedOnThisDevice() {
        val tabs = notificationsTab()
        val menu = { (tabs.shown() as? NotificationsFragment)?.view?.findViewById<Toolbar>(R.id.toolbarLayout)?.menu }
        waitFor { menu()?.findItem(R.id.primaryMenuItem) != null }
        assertNotNull(menu()!!.findItem(R.id.primaryMenuItem).icon)
        shadowOf(tabs).clickMenuItem(R.id.titleMenuItem)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(Looper.getMainLooper()).idle()
        ScreenLegibility.assertLegible(dialog.window!!.decorView)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)!!)
        waitFor {
            posted.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "This is a test notification." }
        }
    }

    /** The Notifications tab's overflow dots read on its bar, painted in the header's colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theOverflowDotsReadOnTheBar() {
        val tabs = notificationsTab()
        val bar = { (tabs.shown() as? NotificationsFragment)?.view?.findViewById<Toolbar>(R.id.toolbarLayout) }
        waitFor { bar()?.menu?.findItem(R.id.titleMenuItem) != null && bar()!!.background is ColorDrawable }
        ScreenLegibility.assertIconReads(bar()!!.overflowIcon!!, (bar()!!.background as ColorDrawable).color)
    }

    /** A row shows its message and time clear of its hidden buttons; opened without a link, its routing screen says so. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRowShowsItsTextsAndOpenedWithoutALinkItsRoutingScreenSaysSo() {
        server.pushNotifications += mapOf("mobile_request_id" to "req1", "message" to "Disk space is low")
        val tabs = notificationsTab()
        waitFor { tabs.rows().size == 1 }
        ScreenLegibility.assertLegible(tabs.rows()[0].parent as View)

        tabs.rows()[0].requireViewById<View>(R.id.content).performClick()
        waitFor { (tabs.shown() as? DeepLinkFragment)?.view?.showsText("The link could not be loaded.") == true }
    }

    /** A row swiped to the left shows its buttons beside its text; MARK AS READ, tapped where it shows, reaches the instance. */
    @Test
    fun aRowSwipedOpenShowsMarkAsReadWhichATapSendsToTheInstance() {
        server.pushNotifications += mapOf("mobile_request_id" to "req1", "message" to "Disk space is low")
        val tabs = notificationsTab()
        waitFor { tabs.rows().size == 1 }
        val list = tabs.rows()[0].parent as ViewGroup
        val y = tabs.rows()[0].let { it.top + it.height / 2f }
        listOf(MotionEvent.ACTION_DOWN to 400f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f).forEach { list.touch(it.first, it.second, y) }
        val button = tabs.rows()[0].requireViewById<View>(R.id.markReadButton)
        assertTrue(button.isShown)
        val at = Rect(0, 0, button.width, button.height).also { list.offsetDescendantRectToMyCoords(button, it) }
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { list.touch(it, at.exactCenterX(), at.exactCenterY()) }
        waitFor { server.readNotifications == setOf("req1") }
    }

    private fun View.touch(action: Int, x: Float, y: Float) = dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
}
