package com.zennetec.mobilesky.ui.documents.templates.map

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.R as AppCompatR
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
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
import stubs.instance.InstanceServer

/**
 * P06 (issue 9): the map document's refresh runs through the refresher the app's graph gives its view model
 * (DefaultDocumentRefresher): the document is fetched from the instance again and its new item is listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
class MapRefreshTest {
    class HostActivity : AppCompatActivity(), EnvironmentManagementLauncherOwner {
        override val environmentManagementLauncher get() = error("not opened here")

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(AppCompatR.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
    }

    @Volatile private var secondSite = false
    private val server = InstanceServer(0).start()
        .route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            // The instance has a second site once the test adds it.
            val items = if (!secondSite) """[{"Id":"a","ViewId":"card"}]"""
                else """[{"Id":"a","ViewId":"card"},{"Id":"b","ViewId":"card","Ordinal":1}]"""
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"t","Type":"Map",""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"sites","Items":$items}]}}}""")
        }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun signIn() {
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    @Test
    fun aRefreshFetchesTheMapDocumentAgainAndListsItsNewItem() {
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val destination = DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "map1", type = "Template-Map"))
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader, destination) as BaseMapViewModel
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun listed() = ((fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView).adapter as TemplateAdapter).items ?: emptyList()).map { it.id }
        fun waitFor(ids: List<String>) {
            for (attempt in 1..250) {
                shadowOf(Looper.getMainLooper()).idle()
                if (listed() == ids) return
                Thread.sleep(20)
            }
        }
        waitFor(listOf("a"))
        assertEquals(listOf("a"), listed())

        secondSite = true
        fragment.createViewModel().loadDocument()
        waitFor(listOf("a", "b"))

        assertEquals(listOf("a", "b"), listed())
    }
}
