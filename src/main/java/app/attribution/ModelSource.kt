package app.attribution

import mapmodel.Annotation

/**
 * A source of the map's data that the map must credit: its title and the link to it.
 */
data class ModelSource(
    val title: String,
    val url: String
) {
    companion object {
        fun from(annotation: Annotation): ModelSource = ModelSource(annotation.title, annotation.url)
    }
}
