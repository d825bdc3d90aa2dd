package directions

import com.zennetec.mobilesky.indoorMap.domain.model.floor.Floor
import mapmodel.MapSegment

/**
 * One part of a route; a segment outside any building has no floor.
 */
data class DirectionSegment(
    val floor: Floor?,
    val sdkSegment: MapSegment? = null
) {
    companion object {
        fun from(segment: MapSegment): DirectionSegment = DirectionSegment(segment.floor?.let { Floor(it.name) }, segment)

        fun toSdk(segment: DirectionSegment): MapSegment = requireNotNull(segment.sdkSegment) { "segment was not drawn by the map" }
    }
}
