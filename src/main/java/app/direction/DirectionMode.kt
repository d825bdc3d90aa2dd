package app.direction

/**
 * A route preference (walking, accessible ...) of the indoor map: its average speed, the image
 * shown in the preference list and the name of the image that the route overview decodes.
 */
data class DirectionMode(
    val id: String,
    val name: String,
    val averageSpeed: Float,
    val imageUrl: String?,
    val imageName: String? = null
)
