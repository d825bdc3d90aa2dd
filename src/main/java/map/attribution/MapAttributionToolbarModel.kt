/*
 * Holds two toolbar strings, a title and a negativeTitle, with data class equality.
 */
package map.attribution

data class MapAttributionToolbarModel(
    val title: String,
    val negativeTitle: String,
)
