package indoormap.reservation.conductor

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import app.map2.MapView
import app.map3.MapTapResolver
import kotlinx.coroutines.flow.MutableSharedFlow
import mapmodel.Place
import favorites.ShadowResourcesCompat
import indoormap.fentelin.WayfindingScreenTest
import org.robolectric.annotation.Config
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ScreenLegibility
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservationFragment
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationPseudoFragment
import com.zennetec.mobilesky.indoorMap.presentation.reservation.IndoorMapReservationViewModel
import com.zennetec.mobilesky.indoorMap.presentation.reservation.ReservableUiItemResponse
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import androidx.lifecycle.ViewModelProvider
import app.databinding.ParameterProgressBinding
import app.injection.app.ParameterViewModel
import dagger.android.DaggerApplication
import kotlinx.coroutines.awaitCancellation
import mapcontroller.ReservationsMapController
import com.zennetec.mobilesky.parameter.ParameterActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.RecordTab
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.sdk.auth.AccountStorage
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page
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
import org.junit.Assert.assertFalse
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
import reservation.ReservationPoiAdapter
import stubs.instance.InstanceServer

/**
 * A record action's form whose one input on its page is a reservation (custom map) input, opened as
 * ActionManager opens it; its row asks the instance for the input's custom map template (for the form's button)
 * and, for a ServiceNow map, opens the reservation map inline: the map SDK's view in the row's map container; a place
 * tapped in its carousel is booked and the form's write-back sends it as the input's value. With another input on its
 * page, its row opens the same map full screen (ReservationFragment over the form).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowResourcesCompat::class, WayfindingScreenTest.ShadowMapLibreView::class], instrumentedPackages = ["androidx.core.content.res", "com.mapbox.mapboxsdk"])
class ReservationFormTest {

    private val server: InstanceServer = InstanceServer(0).start()
        .route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[]},"Metadata":{"Buttons":{"book":{"Id":"book","Name":"Book","ParamForm":{"Fields":[]}}}}}""")
        }
        .route("POST", "/api/now/(?:v2/)?sg/custom_map") {
            InstanceServer.Answer(200, """{"Id":"d","Content":{"Template":{"Id":"t","Type":"CustomMap","DefaultProviderId":"p1",""" +
                """"Providers":[{"Id":"p1","MapProvider":"ServiceNow"}],"Groups":[{"Id":"desks","Items":[{"Id":"desk7","CoordinateId":"c7",""" +
                """"CustomMapId":"map1","CustomMapDetails":{"FloorId":"f1","FloorName":"Level 1","ViewTypeId":"v1","BuildingId":"b1"}}]}]}}}""")
        }

    @After
    fun stop() {
        server.stop()
        ServiceNowManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** A record action's form (book) with the given inputs, opened as ActionManager opens it (createWriteBackIntent). */
    private fun openForm(vararg inputs: Input): ParameterActivity {
        val url = server.url().removeSuffix("/")
        val configuration = AuthorizationServiceConfiguration(Uri.parse("$url/oauth_auth.do"), Uri.parse("$url/oauth_token.do"))
        val token = TokenResponse.Builder(TokenRequest.Builder(configuration, "client")
            .setGrantType(GrantTypeValues.REFRESH_TOKEN).setRefreshToken("refresh").build())
            .setAccessToken("token").setTokenType("Bearer").build()
        val serviceNow = ServiceNowManager.getInstance()
        serviceNow.getAuthManager().storeUserData(url, AccountStorage.UserData(AuthState().apply { update(token, null) }, null, null, null))
        serviceNow.changeEnvironment(url, "Dev", ReleaseCodename.defaultValue(), false, false, false, null, false, false, null)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val document = FullDocumentNetworkModel(id = "form-4", content = FullDocumentNetworkModel.Content(ParameterTemplateModel(
            pages = listOf(Page(id = "p1", sections = listOf(Section(id = "s1", inputs = inputs.toList())))))))
        val action = ActionManager.WriteBackAction(ActionMetadataModel(id = "book", name = "Book"),
            Redirection(type = Redirection.RedirectionType.TO_ACTION, title = "Book", destination = Redirection.Destination(actionId = "book")), "doc-1", null, null)
            .apply { setFetchedParameterDocument(document) }
        return Robolectric.buildActivity(ParameterActivity::class.java,
            ParameterActivity.createWriteBackIntent(RuntimeEnvironment.getApplication(), action, null, "doc-1", null, null)).setup().get()
    }

    /** Taps the shown desk's card in the reservation map's carousel (its clicks are debounced). */
    private fun reserveDesk(screen: ParameterActivity) {
        fun card() = screen.window.decorView.findViewById<View>(R.id.card_view)
        waitFor { card() != null }
        card()!!.performClick()
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
    }

    private fun assertDeskSent(desk: String = "desk7") {
        waitFor { server.requests.any { it.path.endsWith("sg/writeback") } }
        val body = server.requests.single { it.path.endsWith("sg/writeback") }.body
        assertTrue(body, Regex(""""desk"\s*:\s*\[\s*"$desk"\s*]""").containsMatchIn(body))
    }

    @Test
    fun aPlaceReservedOnTheInlineReservationMapIsSentAsItsInputsValue() {
        val screen = openForm(Input(id = "desk", name = "desk", label = "Desk", type = InputType.CUSTOM_MAP))
        fun container() = screen.window.decorView.findViewById<FrameLayout>(R.id.mapLayoutContainer)
        fun map() = container()?.let { c -> (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<MapView>().firstOrNull() }
        waitFor { map() != null }

        assertTrue(map() != null)
        val request = server.requests.first { it.path.endsWith("sg/custom_map") }
        assertEquals("book", request.bodyField("ResponseFieldName"))
        reserveDesk(screen)
        screen.window.decorView.requireViewById<View>(R.id.footer).performClick()
        assertDeskSent()
    }

    /**
     * With another input on its page, the reservation input's row opens the reservation map full screen; closed, it
     * leaves the picked place in the form, whose submit sends it (the close sends nothing). Opened from
     * a record's action, the map shows its desk's card, which is the one tapped.
     */
    @Test
    fun aPlaceReservedOnTheFullScreenReservationMapIsSentByTheFormsSubmit() {
        val screen = openFromRecord("""{"Id":"note","Name":"note","Label":"Note","Type":"string"},$DESK""", "desk7" to 1, cards = true)
        fun row() = screen.window.decorView.findViewById<View>(R.id.fieldLayout)
        waitFor { row() != null }
        row()!!.performClick()
        fun reservation() = screen.supportFragmentManager.findFragmentByTag(ReservationFragment::class.java.simpleName)
        fun card() = reservation()?.view?.findViewById<View>(R.id.card_view)?.takeIf { it.isShown && it.height > 0 }
        waitFor { card() != null }
        assertEquals(listOf("Desk desk7"), ScreenLegibility.shownTexts(card()!!))
        reserveDesk(screen)
        reservation()!!.requireView().requireViewById<View>(R.id.closeButton).performClick()
        waitFor { reservation() == null }
        assertTrue(server.requests.none { it.path.endsWith("sg/writeback") })
        screen.window.decorView.requireViewById<View>(R.id.footer).performClick()
        assertDeskSent()
    }

    /**
     * The full-screen map's desk cards take the carousel's item width and show their whole desk card,
     * no selected count shows before a pick, and the reserved desk's card is drawn apart from the other.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theReservationCardsShowTheirDeskCardsAndTheReservedOneIsMarked() {
        val screen = openFromRecord("""{"Id":"note","Name":"note","Label":"Note","Type":"string"},$DESK""", "desk3" to 3, "desk4" to 3, cards = true)
        fun row() = screen.window.decorView.findViewById<View>(R.id.fieldLayout)
        waitFor { row() != null }
        row()!!.performClick()
        fun map() = screen.supportFragmentManager.findFragmentByTag(ReservationFragment::class.java.simpleName)?.view
        fun cards() = map()?.findViewById<RecyclerView>(R.id.carouselRecyclerView)?.run { (0 until childCount).map { getChildAt(it) } }.orEmpty()
        waitFor { cards().size == 2 && cards().all { it.isShown && it.height > 0 } }
        val width = screen.resources.getDimensionPixelSize(R.dimen.reservation_carousel_item_width)
        assertEquals(listOf(width, width), cards().map { it.width })
        // Each card's desk card is laid out whole, inside its card.
        fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        val desks = cards().map { it.requireViewById<FrameLayout>(R.id.card_frame).getChildAt(0) }
        assertTrue(cards().zip(desks).all { (card, desk) -> desk.height == desk.measuredHeight && box(card.requireViewById(R.id.card_view)).contains(box(desk)) })
        assertFalse(map()!!.requireViewById<View>(R.id.selectedPoiHeader).isShown)

        reserveDesk(screen)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        // The reserved card's frame stands apart (contrast 3 or more) from the other card's frame and from the cards' white face.
        val frames = cards().map { it.drawToBitmap().let { b -> b.getPixel(1, b.height / 2) } }
        val marks = listOf(ScreenLegibility.contrast(frames[0], frames[1])) + frames.map { ScreenLegibility.contrast(it, Color.WHITE) }
        assertTrue("$marks", marks[0] >= 3.0 && marks.drop(1).max() >= 3.0)
    }

    /** A record's Reserve desk action opened from the tab: its form of [inputs] (JSON) and its custom map's desks (on their floor's level). */
    private fun openFromRecord(inputs: String, vararg desks: Pair<String, Int>, cards: Boolean = false): ParameterActivity {
        server.route("GET", "/api/now/(?:v2/)?sg/user_client") {
            InstanceServer.Answer(200, """{"TabBar":{"Tabs":[{"Id":"desks","Title":"Desks","Type":"Screen",""" +
                """"Redirection":{"Type":"ToDocument","Destination":{"DocumentId":"rec1"}}}]},""" +
                """"Metadata":{"Buttons":{"book":{"Id":"book","Name":"Reserve desk","ParamForm":{"Fields":[]}}}}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/document") { r ->
            InstanceServer.Answer(200, if (r.query["DocumentId"] == "reserve") """{"Id":"reserve","Content":{"Template":{"Type":"Parameter",""" +
                """"Pages":[{"Id":"p1","Sections":[{"Id":"s1","Inputs":[$inputs]}]}]}}}"""
            else """{"Id":"rec1","Content":{"Template":{"Id":"form-rec1","Type":"Form","Title":"Office","EmbeddedTemplates":[],""" +
                """"Buttons":[{"Id":"b1","Title":"Reserve desk","Action":{"Type":"Redirection","Redirection":{"Type":"ToAction",""" +
                """"Destination":{"ActionId":"book"}},"ParameterDocumentProperties":{"ParameterDocumentRedirection":""" +
                """{"Type":"ToDocument","Destination":{"DocumentId":"reserve"}}}}}]}}}""")
        }.route("POST", "/api/now/(?:v2/)?sg/custom_map") {
            val items = desks.joinToString(",") { (desk, level) ->
                """{"Id":"$desk","CoordinateId":"c-$desk","CustomMapId":"map1","CustomMapDetails":{"FloorId":"f$level",""" +
                    """"FloorName":"Level $level","ViewTypeId":"v1","BuildingId":"b1"},"ViewId":"card",""" +
                    """"Cells":[{"Id":"t","Type":"Text","Value":"Desk $desk"}]}"""
            }
            InstanceServer.Answer(200, """{"Id":"d","Content":{"Template":{"Id":"t","Type":"CustomMap","DefaultProviderId":"p1",""" +
                """"Providers":[{"Id":"p1","MapProvider":"ServiceNow"}],${if (cards) CARD else ""}"Groups":[{"Id":"desks","Items":[$items]}]}}}""")
        }
        val tab = RecordTab(server).open()
        tab.pick("Reserve desk")
        var started: Intent? = null
        RecordTab.idle { tab.nextStarted()?.also { started = it } != null }
        return Robolectric.buildActivity(ParameterActivity::class.java, started).setup().get()
    }

    /**
     * A record's Reserve desk action opens its form from the tab, with a reservation map whose desks stand on
     * two floors: its floor selector lists both, and the desk of the other floor, shown once that floor is picked, is
     * reserved and sent as the input's value. The map and its floor list are legible, the floor button and
     * the shown floor's row show their art.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFloorSelectorListsEveryDesksFloorAndTheOtherFloorsDeskIsReserved() {
        val screen = openFromRecord(DESK, "desk3" to 3, "desk4" to 4)
        fun view(id: Int) = screen.window.decorView.findViewById<View>(id)
        fun floor() = (view(R.id.floorDisplayTextView) as TextView?)?.text?.toString()
        waitFor { floor() == "Level 3" }
        ScreenLegibility.assertLegible(screen.window.decorView)
        val floorButton = view(R.id.openFloorSelectorView) as ImageButton
        assertTrue(floorButton.isShown && floorButton.drawable != null)

        floorButton.performClick()
        fun floors() = screen.supportFragmentManager.findFragmentByTag("GenericBottomSheetListDialog")?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            ?.apply { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
        waitFor { (floors()?.childCount ?: 0) > 1 }
        val rows = (0 until floors()!!.childCount).map { floors()!!.getChildAt(it) }
        assertEquals(listOf("Level 3", "Level 4"), rows.map { it.requireViewById<TextView>(R.id.label).text.toString() })
        assertEquals(listOf(true, false), rows.map { it.requireViewById<ImageView>(R.id.image).let { mark -> mark.isShown && mark.drawable != null } })
        ScreenLegibility.assertLegible(floors()!!.rootView)
        rows[1].performClick()
        fun carousel() = ((view(R.id.carouselRecyclerView) as RecyclerView).adapter as ReservationPoiAdapter).currentList.map { it.id }
        waitFor { carousel() == listOf("desk4") }
        assertEquals("Level 4", floor())
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        reserveDesk(screen)
        view(R.id.footer)!!.performClick()
        assertDeskSent("desk4")
    }

    /**
     * The reservation map of a record's action shows its desks' cards once loaded; a desk's pin tapped
     * on the map scrolls its card, out of sight before, into the carousel, and a tap on that card reserves the desk.
     */
    @Test
    fun aPinTappedOnTheReservationMapShowsItsDesksCardWhoseTapReservesIt() {
        val screen = openFromRecord(DESK, *(1..12).map { "d$it" to 3 }.toTypedArray(), cards = true)
        fun carousel() = screen.window.decorView.findViewById<RecyclerView>(R.id.carouselRecyclerView)
        fun shown() = carousel()?.run { isShown && height > 0 && translationY == 0f } == true
        fun card(position: Int) = carousel()?.layoutManager?.findViewByPosition(position)?.takeIf { it.left >= 0 && it.right <= carousel()!!.width }
        waitFor { shown() && card(0) != null }
        assertTrue(carousel()?.run { "$visibility $height $translationY" }.toString(), shown())
        assertEquals(null, card(11))

        // MapLibre draws no map under Robolectric, so the tap enters where the map resolves a click to the place drawn
        // under it: the presenter's map clicks, with d12's place.
        val container = screen.window.decorView.requireViewById<FrameLayout>(R.id.mapLayoutContainer)
        val map = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<MapView>().single()
        fun field(owner: Any, name: String) = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!
        @Suppress("UNCHECKED_CAST")
        val clicks = field(field(map.mapController, "indoorMapViewPresenter"), "featureFlow") as MutableSharedFlow<MapTapResolver.MapItem?>
        clicks.tryEmit(MapTapResolver.MapItem.PlaceItem(Place.Place("c-d12", "Desk 12"), 0.0, 0.0, null, null))
        waitFor { card(11) != null }

        card(11)!!.requireViewById<View>(R.id.card_view).performClick()
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        screen.window.decorView.requireViewById<View>(R.id.footer).performClick()
        assertDeskSent("d12")
        // The tap doesn't load the map again; its desk's card stays in view, marked.
        assertEquals(1, server.requests.count { it.path.endsWith("sg/custom_map") })
        assertEquals(listOf("d12"), (carousel()!!.adapter as ReservationPoiAdapter).currentList.filter { it.isSelected }.map { it.id })
        assertTrue(card(11) != null)
    }

    /**
     * The reservation map a form's row opens full screen fills the form's screen, over the form.
     * Its toolbar lies apart from the floor and map buttons, which each draw their own art.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFullScreenReservationMapFillsTheScreen() {
        val screen = openFromRecord("""{"Id":"note","Name":"note","Label":"Note","Type":"string"},$DESK""", "desk3" to 3)
        fun row() = screen.window.decorView.findViewById<View>(R.id.fieldLayout)
        waitFor { row() != null }
        row()!!.performClick()
        fun map() = screen.supportFragmentManager.findFragmentByTag(ReservationFragment::class.java.simpleName)?.view
        waitFor { map()?.height ?: 0 > 0 }
        val content = screen.window.decorView.requireViewById<View>(android.R.id.content)
        assertEquals(listOf(0, content.height), listOf(map()!!.top, map()!!.height))
        assertFalse(screen.window.decorView.requireViewById<View>(R.id.parameterFragmentContainer).isShown)

        fun view(id: Int) = map()!!.requireViewById<View>(id)
        fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        waitFor { (view(R.id.floorDisplayTextView) as TextView).text.toString() == "Level 3" }
        val toolbar = box(view(R.id.indoorMapToolbar))
        val controls = listOf(R.id.floorDisplayTextView, R.id.openFloorSelectorView, R.id.zoomInButton, R.id.zoomOutButton, R.id.legendButton, R.id.moreActionsButton)
        assertEquals(listOf<Int>(), controls.filter { Rect.intersects(toolbar, box(view(it))) })
        ScreenLegibility.assertLegible(map()!!)
        val art = controls.drop(1).map { (view(it) as ImageButton).drawable.toBitmap(24, 24).let { b -> IntArray(576).also { px -> b.getPixels(px, 0, 24, 0, 0, 24, 24) }.toList() } }
        assertEquals(art.size, art.toSet().size)
    }

    /**
     * The reservation map's screen part on [screen], built by ReservationFragment's factory (the app's binders,
     * handlers and repositories) with [controller] for its map, on a new view model; it writes back to the screen's form.
     */
    private fun reservationMap(screen: ParameterActivity, controller: ReservationsMapController): IndoorMapReservationPseudoFragment {
        val injected = ReservationFragment().also { (RuntimeEnvironment.getApplication() as DaggerApplication).androidInjector().inject(it) }
        val factory = injected.indoorMapReservationPseudoFragmentFactory
        factory.javaClass.getDeclaredField("reservationsMapController").apply { isAccessible = true }.set(factory, controller)
        val form = ViewModelProvider(screen, injected.viewModelFactory)[ParameterViewModel::class.java]
        return factory.create(ParameterProgressBinding.inflate(screen.layoutInflater, null, false), IndoorMapReservationViewModel(),
            injected.parameterScreenWritebackManagerFactory.create(form), Input(id = "desk", label = "Desk", type = InputType.CUSTOM_MAP), screen)
    }

    /** A reservation map whose map fails to open shows its load error. */
    @Test
    fun aReservationMapWhoseMapFailsToOpenShowsItsLoadError() {
        val screen = openForm(Input(id = "note", name = "note", label = "Note", type = InputType.STRING))
        val map = reservationMap(screen) { _, _, _ -> Result.failure(IllegalStateException("No map")) }
        map.initialize(TEMPLATE, ReservableUiItemResponse(emptyList(), "f1", "Level 1"))
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, map.binding.mapLoadErrorView.root.visibility)
    }

    /** A reservation map set up again for its map provider opens one floor list for a tap on its floor button. */
    @Test
    fun aReservationMapSetUpAgainOpensOneFloorListPerTap() {
        val screen = openForm(Input(id = "note", name = "note", label = "Note", type = InputType.STRING))
        val map = reservationMap(screen) { _, _, _ -> awaitCancellation() }
        map.initialize(TEMPLATE, ReservableUiItemResponse(emptyList(), "f1", "Level 1"))
        map.onMapProviderTypeChanged(MapProviderType.ServiceNow)
        map.binding.openFloorSelectorView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, screen.supportFragmentManager.fragments.count { it.tag == "GenericBottomSheetListDialog" })
    }

    private companion object {
        val TEMPLATE = IndoorMapTemplateModel.ReservationTemplateModel("p1", MapProviderType.ServiceNow, "v1", "map1", "c7", "b1")
        const val CARD = """"ItemViews":[{"Id":"card","RootView":{"Type":"Text","CellId":"t","TextAlignment":"Left"}}],"""
        const val DESK = """{"Id":"desk","Name":"desk","Label":"Desk","Type":"custom_map"}"""
    }
}
