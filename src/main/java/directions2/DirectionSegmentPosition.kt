package directions2

/**
 * Represents the result emitted by the [DirectionSegmentPositioner] logic, indicating the exact
 * position of the direction segment in the sequence of segments.
 */
enum class DirectionSegmentPosition {
    /**
     * Middle covers every index that is neither first nor last.
     */
    First, Middle, Last
}
