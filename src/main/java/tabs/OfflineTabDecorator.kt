package tabs

import android.view.View
import app.resources2.OfflineModeController
import com.zennetec.mobilesky.ui.offline.OfflineSnackbars
import com.zennetec.sdk.rest.models.dynamic_menu.AlpTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.ScreenTabModel
import com.zennetec.sdk.rest.models.dynamic_menu.TabModel

/**
 * Dims tabs that are not available while offline.
 */
class OfflineTabDecorator(
    private val offlineModeTracker: OfflineModeController,
    private val offlineSnackbarBuilder: OfflineSnackbars,

    ) {
    /**
     * Updates tab layout's offline mode.
     */
    fun bindOfflineState(tabModel: TabModel, tabLayout: View) {
        // Only offline state is applied; while online the view's alpha and click listener are left
        // as they are.
        if (offlineModeTracker.isOffline()) {
            // Tab types other than ScreenTabModel and AlpTabModel count as offline supported.
            when (tabModel) {
                is ScreenTabModel -> applyOfflineAlpha(tabModel.isOfflineSupported, tabLayout)
                is AlpTabModel -> applyOfflineAlpha(tabModel.alp.isOfflineSupported, tabLayout)
                else -> applyOfflineAlpha(true, tabLayout)
            }
        }
    }

    /**
     * Dims the tabLayout and shows the offline snackbar on click if it is not offline supported
     */
    private fun applyOfflineAlpha(isOfflineSupported: Boolean, view: View) {
        if (!isOfflineSupported) {
            view.alpha = 0.5f
            // This replaces any click listener already on the view, so the tab's own action no
            // longer runs.
            view.setOnClickListener {
                offlineSnackbarBuilder.showAlarmWarning()
            }
        } else {
            // Supported tabs only get full opacity; any listener set earlier stays.
            view.alpha = 1f
        }
    }

    companion object
}
