/*
 * Shows snackbar events from the alert manager in a container while the lifecycle owner observes
 * them. bind subscribes to the event stream. Each event first passes the snackbar's intent and
 * extra intent to the action manager. It then shows the snackbar in offline form or through the
 * manager, depending on the offline state at that moment.
 */
package app.util

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.alerts.SnackbarAlertManager
import app.resources2.OfflineModeController
import com.zennetec.mobilesky.utils.ActionManager
import com.zennetec.mobilesky.utils.CustomSnackbar

/**
 * Binds a [SnackbarAlertManager] to a view base on the state of an activity.
 */
class MessageBannerBinder(
    private val messageManager: SnackbarAlertManager,
    private val offlineModeTracker: OfflineModeController
) {

    fun bind(lifecycleOwner: LifecycleOwner, actionManager: ActionManager, snackbarContainer: ViewGroup) {
        messageManager.getCustomSnackbarEvent().observe(lifecycleOwner, Observer { customSnackbar ->
            showMessage(customSnackbar, actionManager, snackbarContainer)
        })
    }

    /**
     * Show a custom snackbar in an activity.
     *
     * @param customSnackbar a custom snackbar
     */
    private fun showMessage(customSnackbar: CustomSnackbar, actionManager: ActionManager, messageLayout: ViewGroup) {
        customSnackbar.intent?.show(customSnackbar, actionManager, false)
        // The true flag marks this as the extra intent rather than the primary one.
        customSnackbar.extraIntent?.show(customSnackbar, actionManager, true)

        if (offlineModeTracker.isOffline) {
            customSnackbar.showOffline(messageLayout)
        } else {
            messageManager.show(customSnackbar, messageLayout)
        }
    }
}
