/*
 * Feeds the answers to a location permission request into HandleSelectedLocationActionUseCase and
 * records the outcome. Each answer is a map of PermissionState for an action type. All granted for
 * GetDirections sends one location-tracking directions event to the fake presenter and emits no
 * effect. A Denied(true) emits PermissionRationale for the action, and a Denied(false) emits
 * PermissionRequest for it with the location permission. Effects go into a replaying shared flow
 * and events into a list, both read after the calls.
 */
package app.indoormap.fentelin

import app.indoormap.FentelinController
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import com.zennetec.mobilesky.indoorMap.domain.model.MapModel
import com.zennetec.mobilesky.indoorMap.presentation.LocationProviderInfo
import com.zennetec.mobilesky.indoorMap.presentation.MapProviderType
import coordinate.Coordinate
import directions.DirectionsEvent
import directions.DirectionsPresenter
import indoormap.fentelin.FentelinContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import location.FentelinActionType
import location.PermissionProvider
import locationmodel.LocationProviderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.PermissionState

/** Wayfinding: the location permission's answer resumes the flow it was asked for, or explains or asks again. */
@RunWith(RobolectricTestRunner::class)
class HandleSelectedLocationActionUseCaseTest {
    private val events = mutableListOf<DirectionsEvent>()
    /**
     * With replay 4 and no collector, emits never suspend and every effect stays readable in the
     * replay cache.
     */
    private val effects = MutableSharedFlow<FentelinContract.SideEffect>(replay = 4)
    /**
     * Unconfined runs anything the use case launches at once on the calling thread.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val template = IndoorMapTemplateModel.FentelinTemplateModel(
        "p1", MapProviderType.ServiceNow, "v1", "m1", "#000000", "c1", "Pin", LocationProviderInfo.IndoorAtlas("key", "secret"), null
    )

    /**
     * Records events. Reaching startDirections or getFentelinRoute throws and fails the test.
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
     * Built with the real directions and show-location use cases and a real PermissionProvider.
     */
    private val useCase = HandleSelectedLocationActionUseCase(HandleGetDirectionsUseCase(), HandleShowLocationUseCase(), PermissionProvider())

    /**
     * Keys the states "p0", "p1" and so on in argument order, and wraps them with the action type
     * in a LocationSelected.Results action.
     */
    private fun answer(type: FentelinActionType, vararg states: PermissionState) = runBlocking {
        useCase.handle(effects, presenter, FentelinContract.Action.LocationSelected.Results(type, states.withIndex().associate { "p${it.index}" to it.value }), scope)
    }

    @Test
    fun grantedPermissionsStartDirectionsTrackedByTheTemplatesProvider() {
        answer(FentelinActionType.GetDirections, PermissionState.Granted, PermissionState.Granted)

        val event = events.single() as DirectionsEvent.GetDirectionsWithLocationTracking
        // handle is given no template, so the IndoorAtlas key and secret reach the event through
        // the presenter's getFentelinTemplate here.
        assertEquals(LocationProviderType.IndoorAtlas("key", "secret"), event.locationProviderType)
        // A granted answer that starts directions emits no effect.
        assertTrue(effects.replayCache.isEmpty())
    }

    @Test
    fun deniedPermissionExplainsWhenAskedToElseRequestsAgain() {
        // One Denied(true) among granted states is enough to emit the rationale instead of
        // starting directions.
        answer(FentelinActionType.GetDirections, PermissionState.Granted, PermissionState.Denied(true))
        answer(FentelinActionType.ShowLocation, PermissionState.Denied(false))

        assertEquals(
            listOf(
                FentelinContract.SideEffect.PermissionRationale(FentelinActionType.GetDirections),
                FentelinContract.SideEffect.PermissionRequest(FentelinActionType.ShowLocation, PermissionProvider().getLocationPermission())
            ),
            effects.replayCache
        )
        // Neither denied answer sends an event, so the flow only resumes once everything is
        // granted.
        assertTrue(events.isEmpty())
    }
}
