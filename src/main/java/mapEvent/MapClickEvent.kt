package mapEvent

import coordinate.Coordinate

/** The map's answer for a tapped screen point: the point's coordinate and the name of the place there, if any. */
data class MapClickEvent(val name: String?, val coordinate: Coordinate)
