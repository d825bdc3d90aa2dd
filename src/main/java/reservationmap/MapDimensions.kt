package reservationmap

/** The reservation map container's height and the inset kept around what it focuses, in pixels. */
data class MapDimensions(val height: Double, val inset: Double)
