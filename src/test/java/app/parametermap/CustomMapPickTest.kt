/*
 * Drives the custom map input end to end against a local stub instance server. The first test
 * signs in by storing an OAuth token and switching the environment to the stub's URL, and the
 * others open the form through RecordTab; each then builds ParameterActivity, clicks the custom
 * map row and works inside CustomMapModalFragment. The routes answer the client config, documents,
 * custom map template, map token, venue and reference list calls, and the tests read both the
 * server's recorded requests and the view tree. Because the main looper is idled by hand, every
 * step that waits on network or layout goes through waitFor polling.
 */
package app.parametermap

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.mappedin.sdk.MPIMapView
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.RecordTab
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section
import com.zennetec.sdk.rest.models.general.Redirection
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.instance.InstanceServer

/**
 * A record action's form with a custom map input among others (its modal opener row), opened as
 * ActionManager opens it; the row's click opens the reservation wrapper, which loads the input's custom map template
 * from the instance and, for a Mappedin map, opens the custom map modal over the form; the modal loads the input's
 * template and downloads its venue from the address the map's token gives; a space picked on it and the modal closed,
 * the form's write-back sends the space as the input's value.
 */
@RunWith(RobolectricTestRunner::class)
class CustomMapPickTest {

    /**
     * One server per test instance; these routes serve all three tests, and the later tests
     * register more routes, some for the same paths.
     */
    private val server: InstanceServer = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            // An empty tab bar and a single "book" button in the metadata, the id the first test's
            // WriteBackAction uses.
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[]},"Metadata":{"Buttons":{"book":{"Id":"book","Name":"Book","ParamForm":{"Fields":[]}}}}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/custom_map") {
            // The template has one provider, "MappedIn", and one item, "a", placed at coordinate
            // "room-a" on custom map "hq"; "a" is the value the write-back must later carry, not
            // the coordinate.
            InstanceServer.Answer(200, """{"Id":"d","Content":{"Template":{"Id":"t","Type":"CustomMap","DefaultProviderId":"p1","Providers":[{"Id":"p1","MapProvider":"MappedIn"}],""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],""" +
                """"Groups":[{"Id":"rooms","Items":[{"Id":"a","ViewId":"card","CustomMapId":"hq","CoordinateId":"room-a"}]}]}}}""")
        }
        .route("GET", "/api/now/sg_custom_map/token") { InstanceServer.Answer(200, """{"result":"${server.url()}venues/hq"}""") }
        .route("GET", "/venues/hq") {
            // The venue's JSON is wrapped as a string under "data": one floor f1, one polygon on
            // it with an entrance, and one location tied to that polygon and to externalId
            // "room-a", matching the item's coordinate; the token route answers with this path on
            // the stub server, so the venue download stays local.
            InstanceServer.Answer(200, """{"data":"{\"maps\":[{\"id\":\"f1\",\"name\":\"Floor 1\"}],""" +
                """\"polygons\":[{\"id\":\"p-a\",\"map\":\"f1\",\"entrances\":[{\"id\":\"n-a\",\"map\":\"f1\"}]}],""" +
                """\"locations\":[{\"id\":\"l-a\",\"name\":\"Room A\",\"externalId\":\"room-a\",\"polygons\":[\"p-a\"]}]}"}""")
        }

    @After
    fun stop() {
        server.stop()
        // The manager is held in a static "instance" field; nulling it by reflection makes the
        // next test build a fresh one instead of inheriting this test's environment and stopped
        // server.
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Polls done, idling the main looper and sleeping 20 ms between checks, for at most 20
     * seconds; on timeout it returns without failing, so the caller's next assertion or !! is what
     * reports it.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Work posted to the main looper runs only when it is idled, so each pass runs
            // whatever has arrived; the sleep gives background threads time to answer.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * The write-back action and its form document are built here directly, not fetched through a
     * tab.
     */
    @Test
    fun aSpacePickedOnACustomMapInputsModalIsSentAsItsValue() {
        // The trailing slash is dropped because the OAuth endpoints and the environment URL are
        // built by appending "/..." to it.
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        // A token response with an access token and a refresh grant gives the stored AuthState a
        // Bearer token without any login flow.
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        // User data is stored under the same URL that changeEnvironment then switches to.
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        // The shadow connectivity manager reports internet capability on the active network, so
        // any online check in the form passes.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The note input only sits alongside; the assertions concern the room input, whose label
        // "Room" the modal title must show.
        val inputs = listOf(Input(id = "note", name = "note", label = "Note", type = InputType.STRING),
            Input(id = "room", name = "room", label = "Room", type = InputType.CUSTOM_MAP))
        // The form's ParameterData id equals the action's document id "doc-1", and the document is
        // handed to the action already fetched.
        val document = FullDocumentNetworkModel(id = "form-3", content = FullDocumentNetworkModel.Content(ParameterTemplateModel(
            _parameterData = ParameterData(id = "doc-1"), pages = listOf(Page(id = "p1", sections = listOf(Section(id = "s1", inputs = inputs)))))))
        val action = ActionManager.WriteBackAction(ActionMetadataModel(id = "book", name = "Book"),
            Redirection(type = Redirection.RedirectionType.TO_ACTION, title = "Book", destination = Redirection.Destination(actionId = "book")), "doc-1", null, null)
            .apply { setFetchedParameterDocument(document) }
        // setup() runs the activity through create, start and resume, so the form can be laid out
        // before the first poll.
        val screen = Robolectric.buildActivity(ParameterActivity::class.java,
            ParameterActivity.createWriteBackIntent(RuntimeEnvironment.getApplication(), action, null, "doc-1", null, null)).setup().get()
        fun row() = screen.window.decorView.findViewById<View>(R.id.fieldLayout)
        waitFor { row() != null }

        row()!!.performClick()
        // The modal is looked up by its class's simple name as tag; the wait also needs the venue
        // request, so the map has its data before the card is picked.
        fun modal() = screen.supportFragmentManager.findFragmentByTag(CustomMapModalFragment::class.java.simpleName) as CustomMapModalFragment?
        waitFor { modal()?.view != null && server.requests.any { it.path.endsWith("/venues/hq") } }

        val toolbar = modal()!!.requireView().requireViewById<android.widget.TextView>(R.id.titleView)
        // The modal's title shows the input's label, not the action's or the template's name.
        assertEquals("Room", toolbar.text.toString())
        assertTrue(server.requests.any { it.path.endsWith("sg/custom_map") })
        // The token request carries the template item's CustomMapId "hq" as externalId; last picks
        // the newest one if the token was asked for more than once.
        assertEquals("hq", server.requests.last { it.path.endsWith("sg_custom_map/token") }.query["externalId"])

        // Room A's card is picked, the modal closed, and the form sends it as the input's value.
        fun card() = modal()?.view?.findViewById<RecyclerView>(R.id.thirdList)?.findViewById<View>(R.id.checkBoxContainer)
        // The card's checkBoxContainer is looked for inside thirdList, the modal's list of
        // template items.
        waitFor { card() != null }
        card()!!.performClick()
        // The pick is followed at once by the close button, without waiting between the two
        // clicks.
        modal()!!.requireView().requireViewById<View>(R.id.closeButton).performClick()
        fun submit() = screen.window.decorView.findViewById<View>(R.id.footer)
        // footer is the form's submit area; waiting for it covers the form re-rendering after the
        // modal closes.
        waitFor { submit() != null }
        submit()!!.performClick()
        waitFor { server.requests.any { it.path.endsWith("sg/writeback") } }
        // single fails if more than one write-back was sent, so the submit must post exactly once.
        val body = server.requests.single { it.path.endsWith("sg/writeback") }.body
        // The body must map "room" to a one-item array ["a"], the template item's id rather than
        // its coordinate "room-a" or the name "Room A"; whitespace between tokens is allowed, and
        // the body is the failure message.
        assertTrue(body, Regex(""""room"\s*:\s*\[\s*"a"\s*]""").containsMatchIn(body))
    }

    /**
     * A record's Book meeting room action opens its form from the tab; its custom map input's modal lists the
     * venue's floors (the form's floor input's options) with the shown floor marked; a tap on the other floor shows
     * that floor's map and marks its row, and sends nothing (the form is sent only by its own submit). The
     * marked row shows its mark, the switcher is legible.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFloorTappedInTheFloorSwitcherIsShownAndMarkedWithoutSendingTheForm() {
        // This test's own answers: the client config adds a Rooms tab opening document rec1 and
        // names the button "Book meeting room"; the document route answers id book-room with a
        // form holding a reference floor input and a custom map room input naming floor in its
        // CustomMapInputs, and any other id with record rec1, whose button redirects to action
        // book with book-room as its parameter document.
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"rooms","Title":"Rooms","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"rec1"}}}]},""" +
                """"Metadata":{"Buttons":{"book":{"Id":"book","Name":"Book meeting room","ParamForm":{"Fields":[]}}}}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, if (r.query["DocumentId"] == "book-room") """{"Id":"book-room","Content":{"Template":{"Type":"Parameter",""" +
                """"Pages":[{"Id":"p1","Sections":[{"Id":"s1","Inputs":[{"Id":"floor","Name":"floor","Label":"Floor","Type":"reference"},""" +
                """{"Id":"room","Name":"room","Label":"Room","Type":"custom_map","Attributes":{"CustomMapInputs":[{"Id":"floor"}]}}]}]}]}}}"""
            else """{"Id":"rec1","Content":{"Template":{"Id":"form-rec1","Type":"Form","Title":"Office","EmbeddedTemplates":[],""" +
                """"Buttons":[{"Id":"b1","Title":"Book meeting room","Action":{"Type":"Redirection","Redirection":{"Type":"ToAction",""" +
                """"Destination":{"ActionId":"book"}},"ParameterData":{"Id":"booking"},"ParameterDocumentProperties":""" +
                """{"ParameterDocumentRedirection":{"Type":"ToDocument","Destination":{"DocumentId":"book-room"}}}}}]}}}""")
        }.route("GET", "/venues/hq") {
            // The venue now has two floors, Level 1 (f1) and Level 2 (f2), with Room A on f1;
            // Level 1 is listed first and is the floor the test expects shown and marked at the
            // start.
            InstanceServer.Answer(200, """{"data":"{\"maps\":[{\"id\":\"f1\",\"name\":\"Level 1\"},{\"id\":\"f2\",\"name\":\"Level 2\"}],""" +
                """\"polygons\":[{\"id\":\"p-a\",\"map\":\"f1\",\"entrances\":[{\"id\":\"n-a\",\"map\":\"f1\"}]}],""" +
                """\"locations\":[{\"id\":\"l-a\",\"name\":\"Room A\",\"externalId\":\"room-a\",\"polygons\":[\"p-a\"]}]}"}""")
        }.route("POST", "/api/now/(?:v2/)?sg/reference_list") {
            // The floor input's options, fl1 and fl2, whose names equal the venue's map names; the
            // switcher rows and the shown map are compared by those names below.
            InstanceServer.Answer(200, """{"Document":{"Content":{"Template":{"Groups":[{"IsLast":true,"Items":[""" +
                listOf("fl1" to "Level 1", "fl2" to "Level 2").joinToString(",") { (id, name) ->
                    """{"Id":"$id","DisplayValue":"$name","ViewId":"v1","Cells":[{"Id":"t","Type":"Text","Value":"$name"}]}"""
                } + """]}],"ItemViews":[{"Id":"v1","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}}]}}}}""")
        }
        val tab = RecordTab(server).open()
        tab.pick("Book meeting room")
        var started: Intent? = null
        // The intent the button starts is captured rather than followed, and ParameterActivity is
        // then built from it by hand.
        RecordTab.idle { tab.nextStarted()?.also { started = it } != null }
        val screen = Robolectric.buildActivity(ParameterActivity::class.java, started).setup().get()
        fun row() = screen.window.decorView.findViewById<View>(R.id.fieldLayout)
        waitFor { row() != null }
        row()!!.performClick()
        fun modal() = screen.supportFragmentManager.findFragmentByTag(CustomMapModalFragment::class.java.simpleName)?.view
        // Each call measures the list with exact specs (mode bits 1 shl 30) at 1080 by 1920 and
        // lays it out, so its rows exist although the window is never drawn; a missing list gives
        // an empty list.
        fun floors() = modal()?.findViewById<RecyclerView>(R.id.secondaryList)?.apply { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        // A row counts as marked when its content description starts with the localized "selected"
        // string; each marked row is named by its title.
        fun marked() = floors().filter { it.contentDescription?.startsWith(screen.getString(R.string.selected)) == true }
            .map { it.requireViewById<TextView>(R.id.title).text.toString() }
        // The shown floor is the map view's current map name, null until the map view has one.
        fun shownFloor() = modal()?.findViewById<MPIMapView>(R.id.mapView)?.currentMap?.name
        // A mark counts only if its icon has a drawable and isShown, which also needs every parent
        // visible.
        fun marks() = floors().map { it.requireViewById<ImageView>(R.id.icon).let { mark -> mark.isShown && mark.drawable != null } }
        waitFor { floors().size == 2 && marked().isNotEmpty() }
        // At the start only Level 1 is marked and shown, so marked() plus shownFloor() is [Level
        // 1, Level 1].
        assertEquals(listOf("Level 1", "Level 1"), marked() + shownFloor())
        assertEquals(listOf(true, false), marks())
        // The switcher laid out again where its screen puts it (floors() lays it out on its own).
        modal()!!.requireViewById<RecyclerView>(R.id.secondaryList).requestLayout()
        // Idling runs the pending layout pass, so the check below sees the positions the screen
        // itself gives.
        ShadowLooper.idleMainLooper()
        // Run on the modal's root view, the check covers the whole window hierarchy the modal sits
        // in.
        ScreenLegibility.assertLegible(modal()!!.rootView)
        // There, each floor's name is drawn whole.
        val list = modal()!!.requireViewById<RecyclerView>(R.id.secondaryList)
        val names = (0 until list.childCount).map { list.getChildAt(it).requireViewById<TextView>(R.id.title) }
        // A name is whole when its global visible rect is as wide as the view and its text fits
        // inside the padding: a 300 px view with 20 px padding each side fits text up to 260 px.
        assertEquals(listOf(true, true), names.map { name -> Rect().let { name.getGlobalVisibleRect(it) && it.width() == name.width } &&
            name.width - name.totalPaddingLeft - name.totalPaddingRight >= name.paint.measureText(name.text.toString()) })

        // Tapping the second row, Level 2, must switch the map and move the mark from the first
        // row to it.
        floors()[1].performClick()
        waitFor { shownFloor() == "Level 2" && marked() == listOf("Level 2") }
        assertEquals(listOf("Level 2", "Level 2"), marked() + shownFloor())
        assertEquals(listOf(false, true), marks())
        // The floor tap must not send the form.
        assertTrue(server.requests.none { it.path.endsWith("sg/writeback") })
    }
    /** "Book a room" → the Room row's modal: floor First and room Harbour view picked and the modal closed, the form's rows show them. */
    @Test
    fun theFloorAndRoomPickedOnTheModalShowOnTheFormsRows() {
        // Same tab and form as the previous test, with the button titled "Book a room", plus a
        // template whose single item rm-hv has coordinate "Harbour view".
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"rooms","Title":"Rooms","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"rec1"}}}]},""" +
                """"Metadata":{"Buttons":{"book":{"Id":"book","Name":"Book a room","ParamForm":{"Fields":[]}}}}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, if (r.query["DocumentId"] == "book-room") """{"Id":"book-room","Content":{"Template":{"Type":"Parameter",""" +
                """"Pages":[{"Id":"p1","Sections":[{"Id":"s1","Inputs":[{"Id":"floor","Name":"floor","Label":"Floor","Type":"reference"},""" +
                """{"Id":"room","Name":"room","Label":"Room","Type":"custom_map","Attributes":{"CustomMapInputs":[{"Id":"floor"}]}}]}]}]}}}"""
            else """{"Id":"rec1","Content":{"Template":{"Id":"form-rec1","Type":"Form","Title":"Office","EmbeddedTemplates":[],""" +
                """"Buttons":[{"Id":"b1","Title":"Book a room","Action":{"Type":"Redirection","Redirection":{"Type":"ToAction",""" +
                """"Destination":{"ActionId":"book"}},"ParameterData":{"Id":"booking"},"ParameterDocumentProperties":""" +
                """{"ParameterDocumentRedirection":{"Type":"ToDocument","Destination":{"DocumentId":"book-room"}}}}}]}}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/custom_map") {
            // The item's CoordinateId equals the venue location's externalId, "Harbour view", and
            // the location's polygon lies on f1.
            InstanceServer.Answer(200, """{"Id":"d","Content":{"Template":{"Id":"t","Type":"CustomMap","DefaultProviderId":"p1","Providers":[{"Id":"p1","MapProvider":"MappedIn"}],""" +
                """"ItemViews":[{"Id":"card","RootView":{}}],"Groups":[{"Id":"rooms","Items":[{"Id":"rm-hv","ViewId":"card","CustomMapId":"hq","CoordinateId":"Harbour view"}]}]}}}""")
        }.route("GET", "/venues/hq") {
            // Two floors, Ground (f0) and First (f1); only First holds a room.
            InstanceServer.Answer(200, """{"data":"{\"maps\":[{\"id\":\"f0\",\"name\":\"Ground\"},{\"id\":\"f1\",\"name\":\"First\"}],""" +
                """\"polygons\":[{\"id\":\"p-hv\",\"map\":\"f1\",\"entrances\":[{\"id\":\"n-hv\",\"map\":\"f1\"}]}],""" +
                """\"locations\":[{\"id\":\"l-hv\",\"name\":\"Harbour view\",\"externalId\":\"Harbour view\",\"polygons\":[\"p-hv\"]}]}"}""")
        }.route("POST", "/api/now/(?:v2/)?sg/reference_list") {
            // The floor options fl-0 and fl-1, named like the venue's two maps.
            InstanceServer.Answer(200, """{"Document":{"Content":{"Template":{"Groups":[{"IsLast":true,"Items":[""" +
                listOf("fl-0" to "Ground", "fl-1" to "First").joinToString(",") { (id, name) ->
                    """{"Id":"$id","DisplayValue":"$name","ViewId":"v1","Cells":[{"Id":"t","Type":"Text","Value":"$name"}]}"""
                } + """]}],"ItemViews":[{"Id":"v1","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}}]}}}}""")
        }
        val tab = RecordTab(server).open()
        tab.pick("Book a room")
        var started: Intent? = null
        RecordTab.idle { tab.nextStarted()?.also { started = it } != null }
        val screen = Robolectric.buildActivity(ParameterActivity::class.java, started).setup().get()
        fun row() = screen.window.decorView.findViewById<View>(R.id.fieldLayout)
        waitFor { row() != null }
        row()!!.performClick()
        fun modal() = screen.supportFragmentManager.findFragmentByTag(CustomMapModalFragment::class.java.simpleName)?.view
        fun floors() = modal()?.findViewById<RecyclerView>(R.id.secondaryList)?.apply { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
            ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }.orEmpty()
        waitFor { floors().size == 2 }
        // First is picked by its title, not its position; single fails if no row or more than one
        // row has that title.
        floors().single { it.requireViewById<TextView>(R.id.title).text.toString() == "First" }.performClick()
        fun card() = modal()?.findViewById<RecyclerView>(R.id.thirdList)?.findViewById<View>(R.id.checkBoxContainer)
        waitFor { card() != null }
        // The room card is picked only after the floor is, then the modal is closed.
        card()!!.performClick()
        modal()!!.requireViewById<View>(R.id.closeButton).performClick()

        // Walks the tree depth first and collects the text of rootView or valueView views in tree
        // order; a matching view that is not a TextView, or a non-matching leaf, adds nothing.
        fun values(view: View): List<String> = if (view.id == R.id.rootView || view.id == R.id.valueView) listOfNotNull((view as? TextView)?.text?.toString())
            else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { values(g.getChildAt(it)) } }.orEmpty()
        // The modal must be gone and the rows must show, in order, the floor option's name and the
        // location's name, not the item id rm-hv.
        waitFor { modal() == null && values(screen.window.decorView) == listOf("First", "Harbour view") }
        assertEquals(listOf("First", "Harbour view"), values(screen.window.decorView))
    }
}
