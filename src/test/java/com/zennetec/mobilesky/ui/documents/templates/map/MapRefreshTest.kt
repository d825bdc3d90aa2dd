/*
 * Tests how the map document screen refreshes, against a local instance server with a document
 * route and a group route. The first test signs in and opens the map destination. It waits until
 * the carousel lists a and checks that the document was requested once. It then sets secondSite,
 * so the next document answer also has b, calls loadDocument and waits for a and b. The second
 * test reaches the screen's injected repository by reflection and caches a four-item document
 * list1. It then asks a DefaultDocumentRefresher with window size 2 to refresh position 3. The
 * group route's two items replace the cached items from index 2 on.
 */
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
import app.filters.ui.BaseItemStreamFragment
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.utils.DocumentKeyFactory
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel
import favorites.ShadowResourcesCompat
import pelrarix.DefaultDocumentRefresher
import pelrarix.PaginationSettingsProvider
import refreshmodel.RefreshOutcome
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
 * The map document's refresh runs through the refresher the app's graph gives its view model
 * (DefaultDocumentRefresher): the document is fetched from the instance again and its new item is listed; a
 * selection past the first page reloads only that page of its group, through the app's document repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class], instrumentedPackages = ["androidx.core.content.res"])
class MapRefreshTest {
    /**
     * The AppCompat theme is set before super.onCreate so AppCompat views can inflate.
     * environmentManagementLauncher throws, so any attempt by the screen to use it fails the test.
     */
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
            // Echoes the DocumentId query, here map1, as the document's id.
            InstanceServer.Answer(200, """{"Id":"${r.query["DocumentId"]}","Content":{"Template":{"Id":"t","Type":"Map",""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"sites","Items":$items}]}}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/group") {
            // Always answers with the same last page of two items, whatever the request asks for.
            InstanceServer.Answer(200, """{"Id":"sites","IsLast":true,"Items":[{"Id":"x2","ViewId":"card"},{"Id":"x3","ViewId":"card"}]}""")
        }

    @After
    fun stop() {
        // Clears ServiceNowManager's static instance so the next test signs in to its own server.
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun signIn() {
        // The trailing slash is dropped so the endpoint URLs below get a single slash.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        // Points ServiceNowManager at the local server after the token for that URL is stored.
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
    }

    @Test
    fun aRefreshFetchesTheMapDocumentAgainAndListsItsNewItem() {
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val destination = DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "map1", type = "Template-Map"))
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader, destination) as BaseMapViewModel
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The ids of the carousel adapter's items, or an empty list while the adapter has none.
        fun listed() = ((fragment.requireView().requireViewById<RecyclerView>(R.id.recyclerView).adapter as TemplateAdapter).items ?: emptyList()).map { it.id }
        // Up to 1000 rounds of idling the main looper and sleeping 20 ms. On timeout it returns
        // silently, so the assertion that follows reports the failure.
        fun waitFor(ids: List<String>) {
            for (attempt in 1..1000) {
                shadowOf(Looper.getMainLooper()).idle()
                if (listed() == ids) return
                Thread.sleep(20)
            }
        }
        waitFor(listOf("a"))
        assertEquals(listOf("a"), listed())
        // The first load fetches the document once: no late first answer can overwrite the refresh's.
        assertEquals(1, server.requests.count { it.path.endsWith("sg/document") })

        // Set before loadDocument, so the fetch it triggers gets both sites.
        secondSite = true
        // Triggers the refetch on the view model the fragment exposes.
        fragment.createViewModel().loadDocument()
        waitFor(listOf("a", "b"))

        assertEquals(listOf("a", "b"), listed())
    }

    @Test
    fun aSelectionPastTheFirstPageReloadsOnlyThePageOfItsGroup() {
        signIn()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val destination = DestinationScreen.DocumentDestinationScreen(DocumentMetadata(id = "map1", type = "Template-Map"))
        val fragment = DestinationFragmentFactory.create(activity.supportFragmentManager.fragmentFactory, activity.classLoader, destination)!!
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The app's document repository, as the graph injected it into the screen.
        val repository = BaseItemStreamFragment::class.java.getDeclaredField("documentRepository")
            .apply { isAccessible = true }.get(fragment) as DocumentRepository
        // Four items, i0 to i3, in the group "sites" and with no views, since only their ids are
        // checked.
        val loaded = MapTemplateModel().apply {
            groups = mutableListOf(SGVGroup(id = "sites", items = (0..3).map { ListTemplateItem().apply { id = "i$it" } }.toMutableList()))
        }
        // Cached under list1; the refresher then reads it back through the same DocumentKeyFactory
        // key.
        repository.cacheDocument(FullDocumentNetworkModel("list1", FullDocumentNetworkModel.Content(loaded)), null, null, null, false)
        // With a window of 2 the pages are [i0, i1] and [i2, i3]. Position 3 gives page 3 / 2 = 1,
        // which starts at index 2.
        val refresher = DefaultDocumentRefresher(repository, DocumentKeyFactory(), object : PaginationSettingsProvider {
            override val windowSize = 2
        })

        // Item 3 lies on the second page (window 2): that page of its group is fetched and replaces items 2 and on.
        val outcome = refresher.refreshDocument("sites", "list1", null, null, null, null, null, 3, "Updated").test()
        // Waits until the refresher's observable emits, idling the main looper so any main-thread
        // steps of the refresh can run.
        for (attempt in 1..1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (outcome.values().isNotEmpty()) break
            Thread.sleep(20)
        }

        // The outcome reports success and carries the message passed in.
        outcome.assertValue(RefreshOutcome(true, "Updated"))
        // Reads the document back from the repository's cache, where the refreshed page was
        // written.
        val group = (repository.getCachedDocument(DocumentKeyFactory().createKey("list1"))!!.template as MapTemplateModel).groups[0]
        // The first page stays as cached; x2 and x3 from the group answer take the places of i2
        // and i3.
        assertEquals(listOf("i0", "i1", "x2", "x3"), group.items.map { it.id })
        // The group request names the group that was refreshed.
        assertEquals("sites", server.requests.last { it.path.endsWith("sg/group") }.query["GroupId"])
    }
}
