/*
 * Declares the presenter contract for indoor-map directions. Besides the state machine it
 * inherits, it exposes the Fentelin template and controller and a startDirections entry point.
 */
package directions

import com.zennetec.mobilesky.indoorMap.domain.model.MapModel
import com.zennetec.mobilesky.indoorMap.domain.model.IndoorMapTemplateModel
import indoormap.fentelin.FentelinContract.State as FentelinState
import indoormap.fentelin.FentelinContract.SideEffect as FentelinStateChange
import kotlinx.coroutines.flow.MutableSharedFlow as v
import coordinate.Coordinate
import app.mvi.StateMachine
import app.indoormap.FentelinController
import kotlinx.coroutines.CoroutineScope as m0_2

/**
 * State transitions are driven by DirectionsEvent values and produce FentelinState, alongside
 * the direct calls declared below.
 */
interface DirectionsPresenter :
    StateMachine<FentelinState, DirectionsEvent> {

    fun getFentelinTemplate(): IndoorMapTemplateModel.FentelinTemplateModel

    /**
     * stateFlow is a MutableSharedFlow of the Fentelin SideEffect type, under the aliases v and
     * FentelinStateChange; initialPosition and customItem may be null.
     */
    fun startDirections(
        coroutineScope: m0_2,
        fentelinController: FentelinController,
        stateFlow: v<FentelinStateChange>,
        template: IndoorMapTemplateModel.FentelinTemplateModel,
        initialPosition: Coordinate?,
        customItem: MapModel.Place?
    )

    fun getFentelinRoute(): FentelinController

}
