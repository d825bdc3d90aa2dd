/*
 * Maps a segment index to First, Last or Middle; index 0 is checked first, so a one-segment list
 * yields First.
 */
package directions2

import directions.DirectionSegment

class DefaultSegmentPositioner : DirectionSegmentPositioner {
    override fun resolvePosition(observedSegmentIndex: Int, directionSegments: List<DirectionSegment>): DirectionSegmentPosition {
        return when (observedSegmentIndex) {
            0 -> DirectionSegmentPosition.First
            directionSegments.size - 1 -> DirectionSegmentPosition.Last
            else -> DirectionSegmentPosition.Middle
        }
    }
}
