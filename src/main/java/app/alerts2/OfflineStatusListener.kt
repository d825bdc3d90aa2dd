package app.alerts2

import com.zennetec.mobilesky.ui.offline.OfflineBannerPresenter

/** Listener for changes of the offline state. */
internal fun interface OfflineStatusListener {

    /**
     * Notify the listener that the offline state has changed.
     * @param state The new offline state.
     */
    fun onStatusChanged(state: OfflineBannerPresenter.BannerState)
}
