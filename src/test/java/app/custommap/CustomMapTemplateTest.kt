/*
 * Runs the custom map screen against a local instance server that answers the document, map token
 * and venue requests, after a sign-in stored for that server. The template gives item a the custom
 * map hq and coordinate room-a. The venue maps room-a through location Room A to polygon p-a on
 * floor f2, so the screen is expected to title itself Floor 2. Each test polls the main looper
 * until that title shows, because the answers come from the server's own threads. The second test
 * then removes the screen and runs two seconds of delayed work.
 */
package app.custommap

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AppCompatActivity
import app.environment.EnvironmentManagementLauncherOwner
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationFragmentFactory
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import favorites.ShadowResourcesCompat
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import stubs.instance.InstanceServer

/**
 * Maps: a custom map document opens the custom map screen (DestinationFragmentFactory); its template's
 * first item is the destination, drawn as its card in the bottom sheet, and the venue downloaded from the address
 * that the map's token gives (the session's MapDownloader) shows the floor the destination is on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
class CustomMapTemplateTest {
    /** Hosts the screen as the tab screen does; the app's graph injects it. */
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        /**
         * Reading this property throws an IllegalStateException.
         */
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompatActivity needs an AppCompat theme, and it must be set before
            // super.onCreate.
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Port 0 lets the server take any free port, and the optional v2/ matches both document paths.
     * The document route echoes the DocumentId query as the document Id. It answers a CustomMap
     * template whose group rooms holds item a, tied to map hq and coordinate room-a, and item b
     * with neither.
     */
    private val server: InstanceServer = InstanceServer(0).start()
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"t","Type":"CustomMap",""" +
                """"DefaultProviderId":"p1","ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"rooms","Items":[""" +
                """{"Id":"a","ViewId":"card","CustomMapId":"hq","CoordinateId":"room-a"},{"Id":"b","ViewId":"card"}]}]}}}""")
        }
        .route("GET", "/api/now/sg_custom_map/token") { InstanceServer.Answer(200, """{"result":"${server.url()}venues/hq"}""") }
        .route("GET", "/venues/hq") {
            // The token answer points at this server's venues/hq, so the venue is fetched here
            // too. The venue arrives as a JSON string inside the data field, hence the escaped
            // quotes.
            InstanceServer.Answer(200, """{"data":"{\"maps\":[{\"id\":\"f1\",\"name\":\"Floor 1\"},{\"id\":\"f2\",\"name\":\"Floor 2\"}],""" +
                """\"polygons\":[{\"id\":\"p-a\",\"map\":\"f2\",\"entrances\":[{\"id\":\"n-a\",\"map\":\"f2\"}]}],""" +
                """\"locations\":[{\"id\":\"l-a\",\"name\":\"Room A\",\"externalId\":\"room-a\",\"polygons\":[\"p-a\"]}]}"}""")
        }

    @After
    fun stop() {
        // Stops the server and clears the session singleton, so the next test builds its own.
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun signIn() {
        // The trailing slash is removed so the instance url and the oauth endpoint paths join with
        // a single slash.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // A token response to a refresh token request, carrying a Bearer access token, is what
        // AuthState.update takes to hold that access token.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        // The user data is stored under the server's url before changeEnvironment switches the
        // session to that url.
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    @Test
    fun aCustomMapDocumentShowsItsDestinationCardOnTheFloorOfItsVenue() {
        signIn()
        // setup takes the activity from create through resume and makes it visible.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val destination = DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "map1", type = "Template-Custom-Map"))
        // The cast asserts that a custom map document destination yields a CustomMapFragment.
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader, destination) as CustomMapFragment
        // commitNow attaches the fragment at once, so its child screen can be searched for right
        // after.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun screen() = fragment.childFragmentManager.findFragmentByTag(CustomMapTemplateFragment.tag)?.view
        // The three requests are answered on the server's threads, so idling the looper alone
        // cannot finish them. Up to 1000 rounds with 20 ms sleeps allow about 20 seconds before
        // the checks below run anyway.
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen()?.findViewById<TextView>(R.id.titleText)?.text?.toString() == "Floor 2") break
            Thread.sleep(20)
        }

        val view = screen()!!
        assertEquals("Floor 2", view.requireViewById<TextView>(R.id.titleText).text.toString())
        // The container holds one child, the card of the destination item.
        assertEquals(1, view.requireViewById<FrameLayout>(R.id.container).childCount)
        // The token request asks with externalId hq, item a's CustomMapId.
        assertEquals("hq", server.requests.last { it.path.endsWith("sg_custom_map/token") }.query["externalId"])
    }

    @Test
    fun leavingTheScreenWithinASecondOfTheFirstMapDoesNotCrash() {
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val destination = DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "map1", type = "Template-Custom-Map"))
        // Same setup and wait as the test above.
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader, destination) as CustomMapFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun screen() = fragment.childFragmentManager.findFragmentByTag(CustomMapTemplateFragment.tag)?.view
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen()?.findViewById<TextView>(R.id.titleText)?.text?.toString() == "Floor 2") break
            Thread.sleep(20)
        }

        assertEquals("Floor 2", screen()!!.requireViewById<TextView>(R.id.titleText).text.toString())

        // The destination's focus is still pending when the user leaves; it must not reach the released view.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Idling for two seconds runs the delayed tasks due in that time after the fragment is
        // gone, and the test passes only if none of them throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }
}
