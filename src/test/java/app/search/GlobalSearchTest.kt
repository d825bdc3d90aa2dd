/*
 * Runs the global search screen end to end under Robolectric against a local InstanceServer.
 * openSearchScreen routes the tab configuration, stores a signed-in user, points ServiceNowManager
 * at the server and publishes server properties. It then launches TabsActivity and waits for the
 * Search tab's fragment to resume. Each test types into the field, polls with waitFor while the
 * looper and background threads progress, and presses Enter through a key event. Assertions read
 * shown views through findText and shownTexts, and read the requests the server recorded. The
 * server is stopped and the ServiceNowManager singleton reset after each test.
 */
package app.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.di2.PropertiesSingletonFactory
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity
import com.zennetec.mobilesky.ui.image_recognition.ImageUploadActivity
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsFragment
import com.zennetec.mobilesky.ui.search.GlobalSearchSeeAllFragment
import com.zennetec.mobilesky.ui.search.SearchResultsAdapter
import com.zennetec.mobilesky.ui.search.SearchSection
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.properties.ServerProperties
import com.zennetec.sdk.rest.models.application.report.documents.templates.SearchGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.search.GeniusResultsTemplateModel
import java.util.concurrent.TimeUnit
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.GrantTypeValues
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer
import stubs.vision.VisionServer

/**
 * A Search tab opens the global search screen, injected, with the tab's search configuration; a typed term
 * brings the instance's suggestions, and Enter its results grouped by source.
 */
@RunWith(RobolectricTestRunner::class)
// A hardware keyboard types the term and its Enter runs the search. (With no keys, the field's focus gain reopens the
// suggestions pane, and outside touch mode the framework gives the field its focus back when the search closes the keyboard.)
@Config(qualifiers = "qwerty")
class GlobalSearchTest {
    /**
     * Port 0 lets the system choose a free port; the actual address is read later through url().
     */
    private val server = InstanceServer(0).start()

    @After
    fun stop() {
        server.stop()
        // Sets the private static field instance to null by reflection, so the manager configured
        // for this test's server is not carried into the next test.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Idles the main looper until [found] gives a value (at most 20 s). */
    private fun <T> waitFor(found: () -> T?): T? {
        // The 20 s bound comes from 2000 passes of a 10 ms sleep. Each pass also advances the main
        // looper clock by 16 ms, about one frame, so delayed posts due within that step run.
        for (i in 0 until 2000) {
            found()?.let { return it }
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // The real sleep gives other threads, such as the server answering or background Rx
            // work, time to finish before the next check.
            Thread.sleep(10)
        }
        // One last check after the loop catches a value that arrived during the final pass; null
        // means it never appeared.
        return found()
    }

    /**
     * Searches depth-first for a shown TextView whose text equals text exactly. The first match in
     * child order wins, and null means there is none.
     */
    private fun View.findText(text: String): TextView? = when {
        this is TextView && this.text?.toString() == text && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /**
     * Collects, in tree order, the text of every shown view with this id. Such views are cast to
     * TextView, so the id must belong to text views.
     */
    private fun View.shownTexts(id: Int): List<String> =
        (if (this.id == id && isShown) listOf((this as TextView).text.toString()) else emptyList()) +
            ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).shownTexts(id) } } ?: emptyList())

    private lateinit var activity: TabsActivity

    /**
     * Signs in and starts the tabs on the Search tab, which the instance serves with its search configuration (with
     * [imageRecognition], the instance's properties have turned image recognition on, with its Cloud Vision key).
     */
    private fun openSearchScreen(imageRecognition: Boolean = false): GlobalSearchFragment {
        // The optional v2/ segment lets either path version match. The tab's SearchAppId "config1"
        // is later sent as sysparm_search_config, and SearchPlaceholder becomes the field's hint.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"search","Title":"Search","Type":"Search",""" +
                """"SearchContextConfigId":"context1","SearchAppId":"config1","SearchPlaceholder":"Search here"}]}}""")
        }
        // The trailing slash is dropped because the address is joined with paths such as
        // /oauth_token.do.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // A token response built from a refresh-token request gives AuthState the access token
        // "token" of type Bearer. The token is stored as this address's user data, so the app
        // starts signed in without a login flow.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        // Switches the manager to the local server under the environment name "Dev" with the
        // default release codename.
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        // The instance's properties as the launcher keeps them.
        PropertiesSingletonFactory.provide().emitChangedPropertiesAsync(ServerProperties().apply {
            imageRecognitionProperties = ServerProperties.ImageRecognitionProperties(imageRecognition, null, "vision-key")
        }).blockingAwait()
        // The launch waits for blockingAwait, so the properties, including the image recognition
        // flag, are published before the Search tab builds its screen.
        activity = Robolectric.buildActivity(TabsActivity::class.java,
            TabsActivity.createStartIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The fragment must be a resumed GlobalSearchFragment in the tab container. If it never
        // becomes one within waitFor's bound, the !! fails the test.
        val screen = waitFor { (activity.supportFragmentManager.findFragmentById(R.id.tabs_container) as? GlobalSearchFragment)?.takeIf { it.isResumed } }!!
        assertEquals("Search here", screen.requireView().findViewById<EditText>(R.id.search)!!.hint)
        // The photo button is shown exactly when image recognition is on, so every test checks the
        // state it asked for as the screen opens.
        assertEquals(imageRecognition, screen.requireView().findViewById<View>(R.id.image_button)!!.isShown)
        return screen
    }

    @Test
    fun aTypedTermShowsItsSuggestionsAndEnterItsGroupedResults() {
        val screen = openSearchScreen()
        val field = screen.requireView().findViewById<EditText>(R.id.search)!!
        // Setting the text alone starts the suggestions request; no key is pressed for
        // suggestions.
        field.setText("printer")

        // The suggestion "printer help" comes from InstanceServer's own answers, because this test
        // adds no route for it.
        assertNotNull(waitFor { screen.view?.findText("printer help") })
        // Only the key-up is dispatched, and that alone runs the search.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertNotNull(waitFor { screen.view?.findText("printer (kb_knowledge)") })
        assertNotNull(screen.requireView().findText("printer (incident)"))
        // Group headers show in the order incident, then kb_knowledge.
        assertEquals(listOf("incident", "kb_knowledge"), screen.requireView().shownTexts(R.id.headerTitle))
        // The last search request carries the tab's SearchAppId as its search configuration.
        assertEquals("config1", server.requests.last { it.path == "/api/now/sg/search" }.query["sysparm_search_config"])
    }

    /** The search field's hint reads on its toolbar, and each result group's title and "See all" on its header. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSearchFieldsHintAndTheResultsHeadersRead() {
        val screen = openSearchScreen()
        // Legibility is checked on the fresh screen, which covers the hint, and after the search
        // on each group's header.
        ScreenLegibility.assertLegible(screen.requireView())
        val field = screen.requireView().findViewById<EditText>(R.id.search)!!
        field.setText("printer")
        assertNotNull(waitFor { screen.view?.findText("printer help") })
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertNotNull(waitFor { screen.view?.findText("printer (kb_knowledge)") })
        // Each group's header: its title and its "See all".
        val groups = screen.requireView().findViewById<ViewGroup>(R.id.grouped_RecyclerView)!!
        (0 until groups.childCount).forEach { ScreenLegibility.assertLegible(groups.getChildAt(it).findViewById(R.id.header)!!) }
    }

    /** A typed term brings the field's clear button, which shows its mark. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theClearButtonShowsItsMark() {
        val screen = openSearchScreen()
        screen.requireView().findViewById<EditText>(R.id.search)!!.setText("printer")
        // The clear button appears only once the field holds text. It is returned after it is
        // shown and laid out, so it has a real width and height.
        val clear = waitFor { screen.view?.findViewById<ImageView>(R.id.clear_button)?.takeIf { it.isShown } }!!
        // Draws the button into an ARGB bitmap of its own size; native graphics mode makes the
        // draw produce real pixels.
        val drawn = Bitmap.createBitmap(clear.width, clear.height, Bitmap.Config.ARGB_8888).also { clear.draw(android.graphics.Canvas(it)) }
        // Passes if any pixel has nonzero alpha, so an entirely transparent button fails.
        assertTrue((0 until drawn.width).any { x -> (0 until drawn.height).any { y -> Color.alpha(drawn.getPixel(x, y)) > 0 } })
    }

    /** The genius answer that comes by polling shows its texts in the answer's section. */
    @Test
    fun aPolledGeniusAnswerShowsItsTexts() {
        // The first answer has no plain groups and one genius group g1 with no items, only poll
        // data: poll id p1, interval 50 and timeout 1000.
        server.route("GET", "/api/now/sg/search") {
            InstanceServer.Answer(200, """{"Groups":[],"GeniusResults":{"Groups":[{"Id":"g1","Items":[],""" +
                """"PollData":{"PollId":"p1","PollingInterval":50,"PollTimeout":1000}}]}}""")
        }
        // Polling p1 fills g1 with one item whose view "answer" stacks its text cells t and d
        // vertically. Those two texts are what the test finds.
        server.route("GET", "/api/now/sg/search/genius/p1") {
            InstanceServer.Answer(200, """{"Groups":[{"Id":"g1","Items":[{"Id":"a1","ViewId":"answer","Cells":[""" +
                """{"Id":"t","Type":"Text","Value":"Renew your VPN token"},{"Id":"d","Type":"Text","Value":"Open the VPN app and tap Renew"}]}]}],""" +
                """"ItemViews":[{"Id":"answer","RootView":{"Type":"LinearLayout","Orientation":"Vertical","Children":[""" +
                """{"Type":"Text","CellId":"t","TextAlignment":"Left"},{"Type":"Text","CellId":"d","TextAlignment":"Left"}]}}]}""")
        }
        val screen = openSearchScreen()
        val field = screen.requireView().findViewById<EditText>(R.id.search)!!
        field.setText("vpn token")
        assertNotNull(waitFor { screen.view?.findText("vpn token help") })
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        // This text exists only in the poll answer, so it shows only after the screen has polled
        // genius/p1 at least once.
        assertNotNull(waitFor { screen.view?.findText("Renew your VPN token") })
        assertNotNull(screen.requireView().findText("Open the VPN app and tap Renew"))
    }

    /** A genius answer that comes after the clear button emptied the results becomes the list's one section. */
    @Test
    fun aGeniusAnswerAfterTheResultsWereClearedIsAdded() {
        val screen = openSearchScreen()
        val field = screen.requireView().findViewById<EditText>(R.id.search)!!
        field.setText("printer")
        assertNotNull(waitFor { screen.view?.findText("printer help") })
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertNotNull(waitFor { screen.view?.findText("printer (kb_knowledge)") })
        // Clearing empties the result list before the genius answer below arrives.
        screen.requireView().findViewById<View>(R.id.clear_button)!!.performClick()

        // The adapter is reached directly so the test can feed it a genius result, as a late
        // answer would arrive.
        val results = screen.childFragmentManager.findFragmentById(R.id.fragment_global_search_results) as GlobalSearchResultsFragment
        val adapter = results.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)!!.adapter as SearchResultsAdapter
        assertEquals(0, adapter.itemCount)
        // One group holding one blank item is enough to produce a genius section.
        adapter.updateGeniusResults(GeniusResultsTemplateModel().apply {
            groups = mutableListOf(SearchGroup<ListTemplateItem>().apply { items = mutableListOf(ListTemplateItem()) })
        })
        assertEquals(listOf(SearchSection.SectionType.GENIUS_RESULTS_SECTION), adapter.sections.map { it.type })
    }

    /** A result group's "see all" opens the see-all screen with the source's full results. */
    @Test
    fun aGroupsSeeAllOpensItsFullResults() {
        // Five results a source: a group shows its first three.
        server.route("GET", "/api/now/sg/search") { r ->
            val sources = r.query["sysparm_sources"]?.split(",") ?: listOf("incident", "kb_knowledge")
            // Each requested source, taken from sysparm_sources or defaulting to incident and
            // kb_knowledge, gets five items. For example, "printer incident 1" through "printer
            // incident 5".
            InstanceServer.Answer(200, """{"Groups":[""" + sources.joinToString(",") { source ->
                """{"Id":"$source","Title":"$source","IsLast":true,"Items":[""" + (1..5).joinToString(",") {
                    """{"Id":"$source-$it","ViewId":"result","Cells":[{"Id":"t","Type":"Text","Value":"${r.query["sysparm_term"]} $source $it"}]}"""
                } + "]}"
            } + """],"ItemViews":[{"Id":"result","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}}]}""")
        }
        val screen = openSearchScreen()
        val field = screen.requireView().findViewById<EditText>(R.id.search)!!
        field.setText("printer")
        assertNotNull(waitFor { screen.view?.findText("printer help") })
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertNotNull(waitFor { screen.view?.findText("printer incident 3") })
        // Item 3 shows and item 4 does not, so a group in the grouped list shows its first three
        // items.
        assertNull(screen.requireView().findText("printer incident 4"))

        // Walks up from the "incident" title through its parents to the first view that holds a
        // seeAllButton. That is the incident header, so the click hits incident's button and not
        // another group's.
        val header = generateSequence(screen.requireView().findText("incident") as View?) { it.parent as? View }
            .first { it.findViewById<View>(R.id.seeAllButton) != null }
        header.findViewById<View>(R.id.seeAllButton)!!.performClick()

        // Waits until the see-all screen replaces the search screen in the tab container and shows
        // the fifth item.
        val seeAll = waitFor { (activity.supportFragmentManager.findFragmentById(R.id.tabs_container) as? GlobalSearchSeeAllFragment)?.view?.takeIf { it.findText("printer incident 5") != null } }!!
        // All five items show there, in order from 1 to 5.
        assertEquals((1..5).map { "printer incident $it" }, (1..5).mapNotNull { seeAll.findText("printer incident $it")?.text?.toString() })
        // The see-all request asks for the incident source alone.
        assertEquals("incident", server.requests.last { it.path == "/api/now/sg/search" }.query["sysparm_sources"])
    }

    /**
     * The search screen's photo button opens the photo search, whose photo goes to Cloud Vision (the stand-in,
     * through the "vision.url" setting); its labels show as chips, and the picked one becomes the search term.
     */
    @Test
    fun aPhotosLabelPickedBecomesTheSearchTerm() {
        val vision = VisionServer.start(0)
        // The app reads the Vision address from this property, which is cleared in finally so it
        // does not reach later tests.
        System.setProperty("vision.url", vision.url())
        try {
            // A device's app is signed: Cloud Vision's key restriction reads the certificate's digest.
            val app = RuntimeEnvironment.getApplication()
            // Gives the package a single signature in the shadow package manager.
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
                SigningInfo().also { shadowOf(it).setSignatures(arrayOf(Signature("0102030405"))) }
            // Camera permission is granted up front, so the photo screen can open the camera
            // without a prompt.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)

            val screen = openSearchScreen(imageRecognition = true)
            // The photo button is drawn: its art shows on its spot.
            val button = screen.requireView().findViewById<ImageView>(R.id.image_button)!!
            assertTrue(button.isShown && button.width > 0 && button.height > 0)
            assertTrue(button.drawable!!.intrinsicWidth > 0 && button.drawable.intrinsicHeight > 0)
            button.performClick()
            // The intent is kept so the photo screen's result can be delivered back against it
            // later.
            val upload = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(ImageUploadActivity::class.java.name, upload.component?.className)

            // The photo search takes a photo: three quarters red, a quarter blue.
            val photo = Robolectric.buildActivity(ImageUploadActivity::class.java, upload).setup().get()
            // The photo screen starts the camera for a result, and the test answers it.
            val camera = shadowOf(photo).nextStartedActivityForResult.intent
            // In a 40×40 image, columns 0 to 29 of each row are red and 30 to 39 are blue. That
            // gives 1200 red and 400 blue pixels.
            val pixels = IntArray(40 * 40) { if (it % 40 < 30) Color.rgb(220, 30, 30) else Color.rgb(30, 70, 220) }
            // The bitmap returns as the "data" extra, the thumbnail form of a camera capture
            // result.
            shadowOf(photo).receiveResult(camera, Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(pixels, 40, 40, Bitmap.Config.ARGB_8888)))
            // Chips appear only after the Vision call returns, so the test waits for the first
            // one.
            val chips = waitFor { photo.findViewById<ChipGroup>(R.id.chipGroupLabels)?.takeIf { it.childCount > 0 } }!!
            // The labels come back as Red then Blue, one chip each in that order.
            assertEquals(listOf("Red", "Blue"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
            // The Vision server received exactly one key, the vision-key from the server
            // properties.
            assertEquals(listOf("vision-key"), vision.keys)

            (chips.getChildAt(1) as Chip).performClick()
            // Clicking the second chip finishes the photo screen with RESULT_OK.
            assertEquals(Activity.RESULT_OK, shadowOf(photo).resultCode)
            // The result is handed from the photo screen to the tabs activity by hand.
            shadowOf(activity).receiveResult(upload, shadowOf(photo).resultCode, shadowOf(photo).resultIntent)
            assertEquals("Blue", screen.requireView().findViewById<EditText>(R.id.search)!!.text.toString())
            // The picked label also runs a search with Blue as its term.
            assertNotNull(waitFor { server.requests.lastOrNull { it.path == "/api/now/sg/search" && it.query["sysparm_term"] == "Blue" } })
        } finally {
            // Stopped and cleared even when an assertion fails.
            vision.stop()
            System.clearProperty("vision.url")
        }
    }
}
