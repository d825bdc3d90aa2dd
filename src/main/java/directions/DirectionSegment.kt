package directions

import com.zennetec.mobilesky.indoorMap.domain.model.floor.Floor

/**
 * One part of a route; a segment outside any building has no floor.
 */
data class DirectionSegment(
    val floor: Floor?
)
