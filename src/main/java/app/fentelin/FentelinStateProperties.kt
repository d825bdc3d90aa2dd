package app.fentelin

import app.indoormap.wayfindingfocus.FentelinLocationFocus

/** What the wayfinding session keeps between its steps: where the map is focused (None at first). */
class FentelinStateProperties {
    var focus: Result<FentelinLocationFocus> = Result.success(FentelinLocationFocus.None)
        private set

    fun updateFocus(focus: FentelinLocationFocus) {
        this.focus = Result.success(focus)
    }
}
