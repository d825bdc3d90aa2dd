package configuration

import app.marker2.FollowUserMode

/**
 * The indoor map's configured defaults: whether indoor positioning locks to indoors, and the pin
 * colour used when a map item names none, and how the map follows the user by default.
 */
interface IndoorMapDefaultConfigurationProvider {
    val defaultConfiguration: DefaultConfiguration

    fun defaultPinColor(): Result<String>

    fun defaultFollowMode(): FollowUserMode

    data class DefaultConfiguration(
        val lockIndoors: Boolean
    )
}
