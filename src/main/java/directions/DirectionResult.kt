package directions

import app.direction.DirectionMode
import app.indoormap.DirectionStep

/** A computed route: its mode, its ends, its segments (one a floor) and steps, and its length. */
data class DirectionResult(
    val mode: DirectionMode,
    val from: Location,
    val to: Location,
    val segments: List<DirectionSegment>,
    val steps: List<DirectionStep>,
    val distance: Double
)
