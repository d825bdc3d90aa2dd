package configuration

/**
 * The indoor map's configured defaults: whether indoor positioning locks to indoors, and the pin
 * colour used when a map item names none.
 */
interface IndoorMapDefaultConfigurationProvider {
    val defaultConfiguration: DefaultConfiguration

    fun defaultPinColor(): Result<String>

    data class DefaultConfiguration(
        val lockIndoors: Boolean
    )
}
