/*
 * Decides which banner a screen shows by merging offline mode, impersonation and mobile hop
 * status. Offline and impersonation live data feed a mediator that emits triples of the three
 * flags. Attaching a view observes a de-duplicated copy forever and renders the current state at
 * once. Detaching removes that observer and drops the view, so the two calls must be paired or the
 * view stays referenced.
 */
package com.zennetec.mobilesky.ui.offline

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import app.injection.analytics.ImpersonationRepository
import app.resources2.OfflineModeController
import com.zennetec.sdk.properties.UserRepo

class OfflineBannerPresenter internal constructor(
    var tracker: OfflineModeController,
    private val impersonationRepository: ImpersonationRepository?,
    private var userRepository: UserRepo?,
    private val isMobileHop: Boolean,
    private val isReadWriteMode: Boolean,
    /*Task number for mobile hop*/
    private val hopTaskNumber: String?
) {

    /**
     * Holds the triple (offline, impersonating, mobile hop); values are posted, so they reach
     * observers on the main thread after the source changes.
     */
    private val stateLiveData = MediatorLiveData<Triple<Boolean, Boolean, Boolean>>()
    private var distinctStateLiveData: LiveData<Triple<Boolean, Boolean, Boolean>>? = null
    private var bannerView: BannerMessageView? = null

    private val stateObserver = Observer<Triple<Boolean, Boolean, Boolean>> {
        showBannerState(it.first, it.second, it.third)
    }

    init {
        // With no repository, only offline changes drive the mediator, and impersonation reads as
        // false.
        val impersonationScan = impersonationRepository?.getImpersonationState()
        impersonationScan?.let {
            stateLiveData.addSource(impersonationScan) { isImpersonating ->
                stateLiveData.postValue(Triple(tracker.isOffline(), isImpersonating, isMobileHop()))
            }
        }
        val offlineState = tracker.getOfflineState()
        stateLiveData.addSource(offlineState) { isOffline ->
            stateLiveData.postValue(Triple(isOffline, readImpersonationState(), isMobileHop()))
        }
    }

    /**
     * Reads the latest impersonation value, giving false when there is no repository or no value
     * yet.
     */
    private fun readImpersonationState() = impersonationRepository?.getImpersonationState()?.value ?: false

    // Offline takes precedence over impersonation, which takes precedence over mobile hop
    private fun showBannerState(
        isOffline: Boolean,
        isImpersonating: Boolean,
        isMobileHop: Boolean
    ) {
        when {
            isOffline -> bannerView?.showState(BannerState.ImpersonationState)
            // Example: (false, true, true) shows the user banner with the display name, or an
            // empty name when no user model is available.
            isImpersonating ->
                bannerView?.showState(
                    BannerState.UserBannerState(
                        userRepository?.userModel?.displayName ?: ""
                    )
                )

            isMobileHop -> bannerView?.showState(BannerState.MobileHopState)
            else -> bannerView?.showState(BannerState.NoBannerState)
        }
    }

    fun isMobileHop(): Boolean {
        return isMobileHop
    }

    sealed class BannerState(val isVisible: Boolean) {
        object NoBannerState : BannerState(false)
        /**
         * Carries the name rendered in the user banner.
         */
        class UserBannerState(val userDisplayName: String) : BannerState(true)
        object MobileHopState : BannerState(true)
        object ImpersonationState : BannerState(true)
    }

    fun attachBannerView(bannerMessageView: BannerMessageView) {
        bannerView = bannerMessageView
        // Each attach wraps the mediator anew, so repeated identical triples do not redraw the
        // view.
        val distinctState = stateLiveData.distinctUntilChanged()
        distinctStateLiveData = distinctState
        distinctState.observeForever(stateObserver)
        // Draws from the current values without waiting for the next posted triple.
        showBannerState(
            tracker.isOffline(),
            readImpersonationState(),
            isMobileHop
        )
    }


    fun detachBannerView() {
        // Removing the observer here is what ends the forever observation started in attach.
        distinctStateLiveData?.removeObserver(stateObserver)
        distinctStateLiveData = null
        bannerView = null
    }

}
