package directions2

import directions.DirectionSegment

/**
 * Maps a segment's index within the full list to its sequence position.
 */
interface DirectionSegmentPositioner {

    /**
     * Resolves the position of the observed segment in the sequence of segments. This function receives
     * 2 parameters, the observed segment index, and a list of all segments.
     */
    fun resolvePosition(observedSegmentIndex: Int, directionSegments: List<DirectionSegment>): DirectionSegmentPosition
}
