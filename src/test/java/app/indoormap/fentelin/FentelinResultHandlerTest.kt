/*
 * Runs FentelinResultHandler on results built from lists of ResultEntry and records what it
 * produces. Side effects go into a replaying shared flow and events go to a fake presenter. The
 * handler uses the real directions, start-location and show-location use cases, while
 * collaborators that must not be touched are proxies that throw. Three calls in a row,
 * GetDirections with two errors, ShowLocation with one, and GetDirections with none, must leave
 * exactly two effects in order and one event.
 */
package app.indoormap.fentelin

import app.indoormap.FentelinController
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import converters.WayfindingToEditStartLocationConverter
import coordinate.Coordinate
import directions.DirectionsEvent
import directions.DirectionsPresenter
import app.provider.IndoorMapLogEvent
import app.provider.IndoorMapLogger
import java.lang.reflect.Proxy
import indoormap.fentelin.FentelinContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import location.FentelinActionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wayfindingresult.FentelinResult
import wayfindingresult.ResultEntry

/** Wayfinding: an unresolved check goes back to the screen, a resolved one asks for the location, none starts directions. */
@RunWith(RobolectricTestRunner::class)
class FentelinResultHandlerTest {
    private val events = mutableListOf<DirectionsEvent>()
    /**
     * With replay 4 and no collector, emit stores each effect in the replay cache without
     * suspending, so the assertions can read them all afterwards.
     */
    private val effects = MutableSharedFlow<FentelinContract.SideEffect>(replay = 4)
    /**
     * Unconfined starts any coroutine the handler launches right away on the calling thread,
     * inside handle's runBlocking.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    /**
     * The template passed to the handler and the one the presenter reports are the same object.
     */
    private val template = IndoorMapTemplateModel.FentelinTemplateModel(
        "p1", MapProviderType.ServiceNow, "v1", "m1", "#000000", "c1", "Pin", LocationProviderInfo.IndoorAtlas("key", "secret"), null
    )

    /**
     * Records each event it is sent. startDirections and getFentelinRoute throw, so reaching
     * either fails the test.
     */
    private val presenter = object : DirectionsPresenter {
        override val state = MutableStateFlow<FentelinContract.State>(FentelinContract.State.Loading)
        override suspend fun handleStateChange(event: DirectionsEvent) {
            events.add(event)
        }
        override fun getFentelinTemplate() = template
        override fun startDirections(
            coroutineScope: CoroutineScope,
            fentelinController: FentelinController,
            stateFlow: MutableSharedFlow<FentelinContract.SideEffect>,
            template: IndoorMapTemplateModel.FentelinTemplateModel,
            initialPosition: Coordinate?,
            customItem: MapModel.Place?
        ) = error("not used")
        override fun getFentelinRoute(): FentelinController = error("not used")
    }

    /**
     * Returns a JDK dynamic proxy for interface T in which every call throws. Proxy works only for
     * interfaces, so T must be one. It fills parameters these paths must leave alone.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not used") } as T

    /**
     * Discards every log event.
     */
    private val logger = object : IndoorMapLogger {
        override fun log(event: IndoorMapLogEvent) = Unit
    }

    private val handler = FentelinResultHandler(
        HandleGetDirectionsUseCase(),
        HandleLaunchStartLocationSelectionUseCase(logger, WayfindingToEditStartLocationConverter(unused())),
        HandleShowLocationUseCase()
    )

    /**
     * Keys the entries "check0", "check1" and so on in argument order. runBlocking waits until
     * handleResult has finished.
     */
    private fun handle(type: FentelinActionType, vararg entries: ResultEntry) = runBlocking {
        val result = FentelinResult(type, entries.withIndex().associate { "check${it.index}" to it.value })
        // The controller argument is a throwing proxy.
        handler.handleResult(effects, presenter, unused(), template, result, scope)
    }

    @Test
    fun unresolvedCheckGoesBackToTheScreenResolvedAsksForLocationNoneStartsDirections() {
        handle(FentelinActionType.GetDirections, ResultEntry.Error(true), ResultEntry.Error(false))
        handle(FentelinActionType.ShowLocation, ResultEntry.Error(true))
        handle(FentelinActionType.GetDirections)

        // Only two effects across three calls: the two-error GetDirections and the ShowLocation
        // each emit one, and the empty GetDirections emits none.
        assertEquals(
            listOf(
                FentelinContract.SideEffect.ResultAvailable(FentelinActionType.GetDirections),
                FentelinContract.SideEffect.ShowLocationRequest
            ),
            effects.replayCache
        )
        // The empty GetDirections is the only call that reaches the presenter, with a single
        // location-tracking directions event.
        assertTrue(events.single() is DirectionsEvent.GetDirectionsWithLocationTracking)
    }
}
