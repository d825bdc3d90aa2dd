package app.indoormap.wayfindingfocus

import indoormap.fentelin.FentelinContract.FentelinState

/**
 * Maps a fentelin state to its FocusOption, wrapped in a Result.
 */
public interface FentelinFocusOptionProvider {
    public fun toFocusOption(state: FentelinState): Result<FocusOption>
}
