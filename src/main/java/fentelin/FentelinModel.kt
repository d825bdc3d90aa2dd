package fentelin

import app.indoormap.direction.DirectionState
import targets.TargetState

/** The wayfinding model as its sheet's accessibility binder reads it: a snapshot's direction row and target. */
class FentelinModel {
    sealed class FentelinState {
        data class Snapshot(val direction: DirectionState, val target: TargetState) : FentelinState()
    }
}
