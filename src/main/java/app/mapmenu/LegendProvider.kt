/*
 * Supplies a single map legend entry as a UI model.
 */
package app.mapmenu

import app.map.MapLegendUiModel

interface LegendProvider {
    val legendItem: MapLegendUiModel
}
