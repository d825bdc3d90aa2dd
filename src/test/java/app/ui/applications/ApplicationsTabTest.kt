/*
 * Tests the tab screen twice. The first parses an Applications tab, asks the destination factories
 * for its fragment, and checks that it is an ApplicationsFragment whose view holds a RecyclerView
 * with an adapter. The second serves the tab bar and applications from a local InstanceServer and
 * signs the manager in with a stored bearer token. It drives TabsActivity until the Applications
 * list shows, taps the one application, and waits for the reports screen. After each test,
 * ServiceNowManager's static instance field is reset to null.
 */
package app.ui.applications

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.reports.ReportsFragment
import app.servicenow.ReleaseCodename
import com.google.gson.GsonBuilder
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.sdk.rest.deserializers.TabModelDeserializer
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel
import favorites.ShadowResourcesCompat
import java.util.concurrent.TimeUnit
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer

/** A tab bar's Applications tab opens the applications list, injected, on the tab screen. */
@RunWith(RobolectricTestRunner::class)
class ApplicationsTabTest {

    @After
    fun dropTheSessionHub() {
        // The receiver is null because the field is static; setting it to null drops the manager a
        // test configured.
        app.servicenow.ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theApplicationsTabOpensTheApplicationsList() {
        // A single tab of Type Applications, parsed through the SDK's TabModelDeserializer.
        val tab = GsonBuilder().registerTypeAdapter(TabModel::class.java, TabModelDeserializer()).create()
            .fromJson("""{"Id":"apps","Title":"Apps","Type":"Applications"}""", TabModel::class.java)
        val activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The destination built from the tab becomes a fragment through the activity's fragment
        // factory and class loader.
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory,
            activity.classLoader, DestinationFactory.fromTabModel(tab))

        assertTrue(fragment is ApplicationsFragment)
        // commitNow adds the fragment to tabs_container synchronously, so its view exists before
        // the list is checked.
        activity.supportFragmentManager.beginTransaction().add(R.id.tabs_container, fragment!!, "apps").commitNow()
        ShadowLooper.idleMainLooper()
        assertNotNull(fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter)
    }

    /** An application tapped in the Applications tab opens its reports screen, listing its folders' shown reports. */
    @Test
    @Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"]) // the rows' icon font
    fun aTappedApplicationOpensItsReportsByFolder() {
        // The user_client route is written to accept the path with or without a v2/ segment.
        val server = InstanceServer(0).start()
            .route("GET", "/api/now/(?:v2/)?sg/user_client") {
                InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"apps","Title":"Apps","Type":"Applications"}]}}""")
            }
            .route("GET", "/api/now/sg/applications") {
                // One application with one folder of two reports, the second marked Hidden; only
                // Open is expected on screen, after the folder name.
                InstanceServer.Answer(200, """{"Applications":[{"Id":"a1","Name":"Service Desk","Folders":[
                    {"Id":"f1","Name":"Incidents","Reports":[{"Name":"Open"},{"Name":"Old","Hidden":true}]}]}]}""")
            }
        try {
            // The active network is given the internet capability, so connectivity checks see the
            // device as online.
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            // The trailing slash is dropped, so the OAuth endpoints built below have no double
            // slash.
            val url = server.url().removeSuffix("/")
            val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
            // An AppAuth token response for a refresh-token grant with a Bearer access token;
            // AuthState is updated with it.
            val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
                .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
                .setAccessToken("token").setTokenType("Bearer").build()
            val serviceNow = app.servicenow.ServiceNowManager.getInstance()
            // The user data is stored for this URL before changeEnvironment selects it.
            serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
            serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
            val activity = Robolectric.buildActivity(TabsActivity::class.java,
                TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
            // Finds the current tab fragment's list and lays it out at 1080 by 1920 so its rows
            // exist; with no fragment or view yet, it returns an empty list.
            fun rows(): List<android.view.View> {
                val list = activity.supportFragmentManager.findFragmentById(R.id.tabs_container)?.view?.findViewById<RecyclerView>(R.id.recyclerView)
                    ?: return emptyList()
                list.measure(1080 or (1 shl 30), 1920 or (1 shl 30)); list.layout(0, 0, 1080, 1920)
                return (0 until list.childCount).map { list.getChildAt(it) }
            }
            // A row reads as itself if it is a TextView, else through nameText or title; a row
            // with none of these reads as the string "null".
            fun texts() = rows().map { (it as? TextView ?: it.findViewById<TextView>(R.id.nameText) ?: it.findViewById<TextView>(R.id.title))?.text.toString() }
            // Polls up to 2000 times, idling the main looper by 16 ms and sleeping 10 ms each
            // time; the sleeps alone add up to the 20 s named in the message.
            fun waitFor(condition: () -> Boolean) {
                for (attempt in 1..2000) {
                    if (condition()) return
                    ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                    Thread.sleep(10)
                }
                // On timeout, the failure message lists the visible texts, the current fragment
                // and every request the server received.
                assertTrue("not reached in 20 s: " + texts() + " " + activity.supportFragmentManager.findFragmentById(R.id.tabs_container) +
                    " " + server.requests.map { it.method + " " + it.path }, condition())
            }
            // The tab bar served by user_client must have opened the Applications fragment showing
            // the server's single application.
            waitFor { activity.supportFragmentManager.findFragmentById(R.id.tabs_container) is ApplicationsFragment && texts() == listOf("Service Desk") }
            rows().single().performClick()

            // After the tap, ReportsFragment shows two rows: the folder heading and its one
            // visible report.
            waitFor { activity.supportFragmentManager.findFragmentById(R.id.tabs_container) is ReportsFragment && rows().size == 2 }
            assertEquals(listOf("Incidents", "Open"), texts())
        } finally {
            // The server stops even when an assertion or wait fails.
            server.stop()
        }
    }
}
