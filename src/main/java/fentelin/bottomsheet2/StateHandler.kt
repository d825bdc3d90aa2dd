/*
 * Declares a contract for driving a sheet from FentelinState values. Lifecycle hooks receive the
 * state on start and stop, bindCallbacks wires SheetContentBinding gestures to caller lambdas, and
 * three suspending handlers process specific state subtypes.
 */
package fentelin.bottomsheet2

import databinding.SheetContentBinding
import indoormap.fentelin.state.FentelinState

interface StateHandler {

    fun onStart(fentelinState: FentelinState)

    fun onStop(fentelinState: FentelinState)

    fun bindCallbacks(
        binding: SheetContentBinding,
        onSwipeToClose: () -> Unit,
        onStateAPeekTap: () -> Unit,
        onPartiallyExpandedTap: () -> Unit,
        onStateAStartClick: () -> Unit,
        onStateBStartClick: () -> Unit,
        onStateBExitClick: () -> Unit,
        onStateDGuideMeClick: () -> Unit
    )
    /**
     * Each handler wraps its outcome in Result, so callers must check for success or failure
     * before using the Int.
     */
    suspend fun handleStateA(state: FentelinState.DestinationOverview): Result<Int>
    suspend fun handleStateC(state: FentelinState.Navigation): Result<Int>
    suspend fun handleStateD(state: FentelinState.RouteOverview): Result<Int>
}
