/*
 * Holds the text for a toolbar's title and its positive button.
 */
package app.map

data class MapLegendToolbarModel(
    val title: String,
    val positiveButtonTitle: String
)
