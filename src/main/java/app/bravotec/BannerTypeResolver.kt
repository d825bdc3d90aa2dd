/*
 * Chooses which banner type to show after an access check and stores the access state it was
 * given. invoke picks the banner from the token type and the access state; for any token other
 * than NEW_TOKEN it first asks BravoTecHandler to refresh the active environment. It then passes
 * the state to the repository through both recordAccessState and updateAccessState. getBannerType
 * works from the repository instead: it compares the live-data value with currentAccessState, then
 * writes the live-data value back.
 */
package app.bravotec

import com.zennetec.sdk.auth.BravoTecReason
import app.session.SessionAccessTokenType
import access.AccessState
import app.accessstate.data.AccessStateRepository
import app.service.AccessStateController
import logging.Logger

class BannerTypeResolver(
    private val accessStateRepository: AccessStateRepository,
    private val accessChanged: BravoTecHandler,
) {
    operator fun invoke(
        accessState: AccessState,
        sessionAccessTokenType: SessionAccessTokenType,
        zeroTrustManagerListener: AccessStateController.AccessStateListener?,
    ): BravoTecReason.BannerType {
        // A new token only ever yields welcome banners and skips the environment refresh.
        val bannerType = if (sessionAccessTokenType == SessionAccessTokenType.NEW_TOKEN) {
            if (accessState is AccessState.Full || accessState is AccessState.Limited) {
                BravoTecReason.BannerType.WELCOME_BANNER
            } else {
                BravoTecReason.BannerType.WELCOME_BANNER_WITH_RELEGATED_ACCESS
            }
        } else {
            // The refresh runs before the banner is chosen and before the state is recorded.
            accessChanged.refreshAfterBravoTec(zeroTrustManagerListener)
            if (accessState is AccessState.Full || accessState is AccessState.Limited) {
                BravoTecReason.BannerType.FULL_ACCESS
            } else {
                BravoTecReason.BannerType.RELEGATED
            }
        }
        // Both repository calls run on every path, so each invocation stores the state.
        accessStateRepository.recordAccessState(accessState)
        accessStateRepository.updateAccessState(accessState)
        Logger.instance.log("#ZTA#invoke#bannerType = $bannerType")

        return bannerType
    }

    fun getBannerType(): BravoTecReason.BannerType {
        val accessState = accessStateRepository.getAccessStateLiveData().value
        Logger.instance.log("#ZTA#getBannerType#accessState = $accessState")
        val currentAccessState = accessStateRepository.currentAccessState
        // A null live-data value matches no is branch and falls through to WELCOME_BANNER.
        val bannerType = when (accessState) {
            is AccessState.Relegated -> {
                BravoTecReason.BannerType.WELCOME_BANNER_WITH_RELEGATED_ACCESS
            }

            is AccessState.Limited -> {
                // currentAccessState is read before updateAccessState runs. For example, a live
                // value of Limited with a current value of Relegated gives
                // WELCOME_BANNER_WITH_FULL_ACCESS.
                if (currentAccessState is AccessState.Relegated) {
                    BravoTecReason.BannerType.WELCOME_BANNER_WITH_FULL_ACCESS
                } else {
                    BravoTecReason.BannerType.WELCOME_BANNER
                }
            }

            else -> {
                BravoTecReason.BannerType.WELCOME_BANNER
            }
        }
        accessStateRepository.updateAccessState(accessState)

        Logger.instance.log("#ZTA#getBannerType#bannerType = $bannerType")
        return bannerType
    }
}
