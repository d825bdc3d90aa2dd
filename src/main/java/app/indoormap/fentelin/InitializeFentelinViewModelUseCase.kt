/*
 * Sets up the Fentelin screen for a Start initialize action and reports the outcome as a Result.
 * The steps must run in order: load the map controller, load the template through that controller,
 * then start directions on the presenter with the template's initial position and custom item.
 * FENTELIN_MAP_OPEN is tracked only after startDirections returns. The two performance traces are
 * stopped when the controller fails to load and after a successful start.
 */
package app.indoormap.fentelin

import directions.DirectionsPresenter
import indoormap.performance.FentelinPerformanceMetric
import indoormap.performance.FentelinPerformanceTracker
import indoormap.fentelin.FentelinContract
import kotlinx.coroutines.flow.MutableSharedFlow as v
import mapcontroller.MapControllerProvider
import mapcontroller.MapControllerRequest
import kotlinx.coroutines.CoroutineScope as m0_2
import tracking.IndoorMapEvent
import tracking.IndoorMapEventTracker
import util.failureResult

class InitializeFentelinViewModelUseCase(
  private val mapControllerProvider: MapControllerProvider,
  private val indoorMapEventTracker: IndoorMapEventTracker,
) {

  /**
   * A failed controller load, template load or startDirections returns a failed Result instead of
   * throwing. FENTELIN_MAP_OPEN is tracked only on full success.
   */
  suspend operator fun invoke(
    coroutineScope: m0_2,
    sideEffectEmitter: v<FentelinContract.SideEffect>,
    action: FentelinContract.Action.Initialize,
    stateProvider: DirectionsPresenter,
    indoorMapFentelinPerformanceTracker: FentelinPerformanceTracker,
  ): Result<Unit> {
    // The template is read before branching because it feeds both loadFentelinTemplate and the
    // template argument of startDirections.
    val templateModel = action.getTemplate()

    // The when's value is the returned Result; only the controller failure leaves early through
    // the return inside.
    return when (action) {
      is FentelinContract.Action.Initialize.Start -> {
        val mapControllerRequest = MapControllerRequest.Start(action.getRequestType())
        val mapController = mapControllerProvider.load(mapControllerRequest)
        val mapControllerException = mapController.exceptionOrNull()

        if (mapControllerException != null) {
          indoorMapFentelinPerformanceTracker.stopTrace(FentelinPerformanceMetric.FENTELIN_LOAD)
          indoorMapFentelinPerformanceTracker.stopTrace(FentelinPerformanceMetric.FENTELIN_SCREEN_LOAD)
          return failureResult(mapControllerException)
        }

        // getOrThrow cannot throw here because a failed load already returned above. The result
        // pairs the initial position (first) with the custom item (second).
        val indoorMapTemplateModel =
          mapController.getOrThrow().loadFentelinTemplate(coroutineScope, templateModel)

        if (indoorMapTemplateModel.isSuccess) {
          // Anything thrown by startDirections or the trackers becomes a failed Result instead of
          // propagating to the caller.
          try {
            stateProvider.startDirections(
              coroutineScope = coroutineScope,
              fentelinController = mapController.getOrThrow(),
              stateFlow = sideEffectEmitter,
              template = templateModel,
              initialPosition = indoorMapTemplateModel.getOrThrow().first,
              customItem = indoorMapTemplateModel.getOrThrow().second,
            )

            indoorMapEventTracker.track(IndoorMapEvent.FENTELIN_MAP_OPEN)
            indoorMapFentelinPerformanceTracker.stopTrace(FentelinPerformanceMetric.FENTELIN_LOAD)
            indoorMapFentelinPerformanceTracker.stopTrace(FentelinPerformanceMetric.FENTELIN_SCREEN_LOAD)

            Result.success(Unit)
          } catch (e: Throwable) {
            Result.failure(e)
          }
        } else {
          // The !! holds because a Result that is not a success always carries an exception.
          Result.failure(indoorMapTemplateModel.exceptionOrNull()!!)
        }
      }
    }
  }
}
