/*
 * Works out which banner to show and its text. getBanner asks the access controller for the banner
 * type, then maps that type to a message. The welcome variants try to include an environment
 * subtitle from buildUserSubtitle and fall back to a plain access message when it yields null.
 */
package app.util

import android.content.res.Resources
import app.environment.BravoTecManager
import app.resources2.R
import app.service.AccessStateController
import app.servicenow.ServiceNowManager
import com.zennetec.sdk.auth.BravoTecReason.BannerType
import com.zennetec.sdk.properties.UserRepo

/**
 * Provides instance-switch banner state.
 */
internal class BravoTecBannerProvider(
    private val serviceNow: ServiceNowManager,
    private val zeroTrustAccessManager: AccessStateController,
    private val userRepository: javax.inject.Provider<UserRepo>,
    private val bravoTecManager: BravoTecManager,
    private val resources: Resources
) {

    /**
     * The controller's banner type is read once for the first element and again to build the text.
     */
    fun getBanner(): Pair<BannerType, String?> =
        Pair(zeroTrustAccessManager.getBannerType(), getBannerType(zeroTrustAccessManager.getBannerType()))

    private fun getBannerType(bannerType: BannerType): String? {
        return when (bannerType) {
            // The plain welcome banner returns the subtitle itself, which may be null.
            BannerType.WELCOME_BANNER -> buildUserSubtitle()
            // With subtitle S the message embeds S; when buildUserSubtitle gives null, only the
            // relegated-access message is returned.
            BannerType.WELCOME_BANNER_WITH_RELEGATED_ACCESS -> buildUserSubtitle()
                ?.let { resources.getString(R.string.enabled_switch_msg_with_user_and_relegated_access, it) }
                ?: resources.getString(R.string.enabled_switch_msg_with_relegated_access)
            BannerType.WELCOME_BANNER_WITH_FULL_ACCESS -> buildUserSubtitle()
                ?.let { resources.getString(R.string.enabled_switch_msg_with_user_and_full_access, it) }
                ?: resources.getString(R.string.enabled_switch_msg_with_full_access)
            BannerType.FULL_ACCESS -> resources.getString(R.string.enabled_switch_msg_with_full_access)
            BannerType.RELEGATED -> resources.getString(R.string.enabled_switch_msg_with_relegated_access)
        }
    }

    /**
     * Returns null when BravoTec is disabled or there is no environment; otherwise it always
     * returns a string.
     */
    private fun buildUserSubtitle(): String? {
        if (!bravoTecManager.isBravoTecEnabled()) return null
        val environment = serviceNow.environment ?: return null
        val displayName = userRepository.get()?.displayName

        // The user name is added only when it is known and the environment is not debuggable;
        // otherwise only the app version is shown.
        val subtitle = if (displayName != null && !environment.isDebuggable) {
            resources.getString(
                R.string.instance_switch_environment_information_with_user_name,
                environment.appVersion,
                displayName
            )
        } else {
            resources.getString(
                R.string.instance_switch_environment_information,
                environment.appVersion
            )
        }
        return subtitle
    }
}
