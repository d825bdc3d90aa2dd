package configuration

import app.marker2.FollowUserMode

/**
 * The app's indoor map defaults: indoor positioning is not locked to indoors, no pin colour is
 * configured (a pin takes its item's), and the map follows the user.
 */
object DefaultIndoorMapConfigurationProvider : IndoorMapDefaultConfigurationProvider {
    override val defaultConfiguration = IndoorMapDefaultConfigurationProvider.DefaultConfiguration(lockIndoors = false)

    override fun defaultPinColor(): Result<String> = Result.failure(IllegalStateException("No default pin colour"))

    override fun defaultFollowMode() = FollowUserMode.Follow
}
