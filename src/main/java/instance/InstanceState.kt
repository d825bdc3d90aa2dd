package instance

/**
 * What is known of an instance's state; a snapshot of its properties is applied to the stored
 * server properties in one go (ServerPropertiesPreferences.applySnapshot).
 */
class InstanceState {
    class Result {
        data class PropertiesSnapshot(
            val scriptVersionFound: Boolean?,
            val dataMetadataEnabled: Boolean?,
            val appVersion: String?,
        )
    }
}
