package app.route.preference

import app.direction.DirectionMode

data class RoutePreferenceUiModel(
    private val id: String,
    private val averageSpeed: Float,
    val imageUrl: String?,
    val name: String,
    val isSelected: Boolean,
    private val imageName: String?
) {
    fun toDomain(): DirectionMode {
        // DirectionMode takes id, name, averageSpeed, imageUrl, imageName in that order, unlike
        // this constructor; keep the positions matched.
        return DirectionMode(id, name, averageSpeed, imageUrl, imageName)
    }

    companion object {
        fun DirectionMode.fromDomain(isSelected: Boolean): RoutePreferenceUiModel {
            return RoutePreferenceUiModel(this.id, this.averageSpeed, this.imageUrl, this.name, isSelected, this.imageName)
        }
    }
}
