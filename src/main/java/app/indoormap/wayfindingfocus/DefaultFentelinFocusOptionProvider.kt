/*
 * Maps a fentelin state to the FocusOption that resolveFocus switches on. Each Active state yields
 * the option of the same name, wrapped in a successful Result.
 */
package app.indoormap.wayfindingfocus

import indoormap.fentelin.FentelinContract.FentelinState

public class DefaultFentelinFocusOptionProvider : FentelinFocusOptionProvider {
    override fun toFocusOption(
        state: FentelinState
    ): Result<FocusOption> = when (state) {
        is FentelinState.Idle -> TODO()
        is FentelinState.Error -> TODO()
        is FentelinState.Active.DestinationOverview -> Result.success(FocusOption.DestinationOverview)
        is FentelinState.Active.RouteOverview -> Result.success(FocusOption.RouteOverview)
        is FentelinState.Active.Navigation -> Result.success(FocusOption.Navigation)
    }
}
