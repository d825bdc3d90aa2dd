/*
 * Picks drawable ids from a segment's position: a First segment gets the edge id on its leading
 * side, a Last segment on its trailing side, and every other side gets the inner id.
 */
package directions2

import app.resources2.DrawableIds

class DefaultSegmentSpacing : SegmentSpacing {
    override fun trailingSpacing(directionSegmentSequencePosition: DirectionSegmentPosition): Int {
        return when (directionSegmentSequencePosition) {
            DirectionSegmentPosition.Last -> DrawableIds.edgeSegment
            else -> DrawableIds.innerSegment
        }
    }

    override fun leadingSpacing(directionSegmentSequencePosition: DirectionSegmentPosition): Int {
        return when (directionSegmentSequencePosition) {
            DirectionSegmentPosition.First -> DrawableIds.edgeSegment
            else -> DrawableIds.innerSegment
        }
    }
}
