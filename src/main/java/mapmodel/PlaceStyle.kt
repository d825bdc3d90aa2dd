package mapmodel

/** How a place's polygon is filled on the map: colour as hex text and opacity. */
data class PlaceStyle(
    val colorHex: String,
    val opacity: Double
) {
    companion object {
        fun toFeatureState(style: PlaceStyle): FeatureState =
            FeatureState(fillColor = style.colorHex, fillOpacity = style.opacity.toFloat())
    }
}
