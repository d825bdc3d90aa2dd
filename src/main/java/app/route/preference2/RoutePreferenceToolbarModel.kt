/*
 * Immutable pair of a title and a negative-button title.
 */
package app.route.preference2

data class RoutePreferenceToolbarModel(
    val title: String,
    val negativeButtonTitle: String
)
