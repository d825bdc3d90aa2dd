package com.zennetec.sdk.rest.models.visualization

/** A range of scores (bounds included) and the theme colour that scores in it take. */
data class ColorRanges(
    val rangeMin: Float? = null,
    val rangeMax: Float? = null,
    val themeableColor: ThemeableColor? = null,
) {
    /** A colour of the theme, named by its CSS custom property. */
    data class ThemeableColor(val cssCustomProperty: String? = null)
}
