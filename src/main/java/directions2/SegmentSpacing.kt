/*
 * Gives leading and trailing spacing values for a segment position.
 */
package directions2

interface SegmentSpacing {
    fun trailingSpacing(directionSegmentSequencePosition: DirectionSegmentPosition): Int

    fun leadingSpacing(directionSegmentSequencePosition: DirectionSegmentPosition): Int
}
