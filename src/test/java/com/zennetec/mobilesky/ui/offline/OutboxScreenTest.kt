/*
 * Opens the outbox screen from the offline settings, with one write-back action stored beforehand,
 * against a local stub instance. It checks both the shown sync error and a Sync round trip.
 * openOutbox signs in and inserts the action through the write-back DAO. It then walks from the
 * tabs activity through settings and the offline row to the outbox row, idling the main looper
 * after each tap so top() sees the new screen. texts() gathers all visible text under a view for
 * the assertions. The After hook stops the server and clears the manager's singleton.
 */
package com.zennetec.mobilesky.ui.offline

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.offline2.OutboxItemState
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import entities.OfflineWriteBackActionEntity
import favorites.SettingsFragment
import java.util.Date
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer

/** The offline settings' outbox row opens the outbox screen, which lists the action waiting in the outbox. */
@RunWith(RobolectricTestRunner::class)
class OutboxScreenTest {
    private val server = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"home","Title":"Home","Type":"ALP"}]}}""")
        }

    @After
    fun stop() {
        server.stop()
        // Reflection writes null into the manager's static instance field, so no session carries
        // over to the next test.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Up to 2000 rounds of 16 ms looper time plus 10 ms of sleep, then a final failing assertion
     * if the condition never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 2000) {
            if (condition()) return
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("condition not met", condition())
    }

    /**
     * Depth first: a TextView yields its text, a ViewGroup yields its children's texts in child
     * order, and any other view yields nothing. A list with no laid-out rows therefore gives an
     * empty list.
     */
    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /** Signs in, queues [action] in the outbox and opens the outbox from the offline settings' outbox row. */
    private fun openOutbox(action: OfflineWriteBackActionEntity): OutboxFragment {
        val serviceNow = ServiceNowManager.getInstance()
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        // The insert is blocked on before any screen is built, so the action is already stored
        // when the outbox first loads.
        serviceNow.pushComponent!!.writeBackDao.insertOrUpdate(action).blockingAwait()

        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // Waits for an active tab before pushing settings over it.
        waitFor { activity.viewModel.tabBarViewModel.activeTabViewModel != null }
        fun top(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.tabs_container)
        activity.menuProvider.get().pushScreen(SettingsFragment.settingsDestination())
        ShadowLooper.idleMainLooper()
        top()!!.requireView().findViewById<View>(R.id.offlineButton)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The outbox row belongs to the offline settings screen that the offlineButton tap just
        // pushed.
        top()!!.requireView().findViewById<View>(R.id.outboxRow)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The cast throws ClassCastException if the row opened anything other than OutboxFragment.
        return top() as OutboxFragment
    }

    @Test
    fun theOutboxRowOpensTheOutboxWhichListsTheQueuedAction() {
        // An action done offline that the instance refused when it was synced.
        val outbox = openOutbox(OfflineWriteBackActionEntity(PostWriteBackActionBody("doc1"), Date(), OutboxItemState.SYNC_ERROR, "Close")
            .apply { errorMessage = "Record is locked" })
        // The list is taken from the outbox screen's own view.
        val list = outbox.requireView().findViewById<RecyclerView>(R.id.outboxList)!!
        // Waits until the adapter holds at least one item, the stored action.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // RecyclerView creates row views only after measure and layout. Exact specs of 1080 by
        // 1920 give it room for the row before texts() reads it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Exactly one item: the single action inserted by openOutbox.
        assertEquals(1, list.adapter!!.itemCount)
        assertTrue(texts(list).toString(), texts(list).contains("Record is locked"))
    }

    /** The outbox's Sync takes the app back online and sends the action queued offline, which the instance accepts. */
    @Test
    fun syncGoesBackOnlineAndSendsTheQueuedAction() {
        // The synchronize route answers with one execution result that has no alerts.
        server.route("POST", "/api/now/(?:v2/)?sg/offline/synchronize") {
            InstanceServer.Answer(200, """{"OfflineWriteBackExecutionResults":[{"Alerts":[]}]}""")
        }
        val outbox = openOutbox(OfflineWriteBackActionEntity(PostWriteBackActionBody("doc1"), Date(), OutboxItemState.NOT_SYNCED, "Close"))
        val offline = (RuntimeEnvironment.getApplication() as SkyNowApp).appComponent.offlineModeController()
        // The app is put offline first, so Sync has to bring it back online.
        offline.goOffline(true, false)
        val list = outbox.requireView().findViewById<RecyclerView>(R.id.outboxList)!!
        val toolbar = outbox.requireView().findViewById<Toolbar>(R.id.toolbarLayout)!!
        // All three must hold at once: the app is offline, the action is listed, and the Sync menu
        // item exists on the toolbar.
        waitFor { offline.isOffline && list.adapter!!.itemCount == 1 && toolbar.menu.findItem(R.id.action_sync) != null }

        // performIdentifierAction triggers the item as a menu tap would, with no flags.
        toolbar.menu.performIdentifierAction(R.id.action_sync, 0)
        // The wait needs both the controller back online and the list empty.
        waitFor { !offline.isOffline && list.adapter!!.itemCount == 0 }
        // single() fails if synchronize was called zero times or more than once. The body must
        // carry the action's document id.
        assertTrue(server.requests.single { it.path.endsWith("/offline/synchronize") }.body.contains("doc1"))
    }
}
