package app.attribution

/**
 * A source of the map's data that the map must credit: its title and the link to it.
 */
data class ModelSource(
    val title: String,
    val url: String
)
