/*
 * Closed set of states the direction UI renders: nothing at all, a single floor name, or a segment
 * selector that carries button enablement plus arrow icon and color values for each side.
 */
package app.indoormap.direction

sealed class DirectionState {
    object NoDirectionSegment : DirectionState()
    data class FloorIndicator(
        val currentFloorName: String
    ): DirectionState()
    /**
     * Built only for routes with more than one segment; a disabled side's color is the theme icon
     * color at 25 percent alpha.
     */
    data class DirectionSegmentSelector(
        val currentSegmentName: String,
        val backwardButtonEnabled: Boolean,
        val forwardButtonEnabled: Boolean,
        val leftArrowIcon: Int,
        val rightArrowIcon: Int,
        val leftArrowColor: Int,
        val rightArrowColor: Int
    ): DirectionState()
}
