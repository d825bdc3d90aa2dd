package labels

/** The name of the image a map marker shows (an image loaded into the map by that name). */
data class MarkerText(val label: String)
