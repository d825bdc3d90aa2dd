/*
 * Contract that turns a DirectionStep into a DirectionUiModel for display.
 */
package app.quadatec

import app.indoormap.DirectionStep

interface DirectionMapper {
    fun toDirectionUiModel(model: DirectionStep): DirectionUiModel
}
