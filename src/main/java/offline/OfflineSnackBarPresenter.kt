/*
 * Chooses which offline snackbar to show. refreshSnackBar shows the document V2 snackbar when the
 * capability check supports it and the alarm warning otherwise; showSnackBar always shows the
 * alarm warning without checking.
 */
package offline

import attachment.CapabilityChecker
import com.zennetec.mobilesky.ui.offline.OfflineSnackbars

class OfflineSnackBarPresenter(
    private val offlineTransitionFeatureConditionHelper: CapabilityChecker,
    private val offlineSnackBarBuilder: OfflineSnackbars
) {

    private fun updateSnackBar() {
        if (offlineTransitionFeatureConditionHelper.isDocumentV2Supported()) {
            offlineSnackBarBuilder.showDocumentV2Snackbar()
        } else {
            offlineSnackBarBuilder.showAlarmWarning()
        }
    }

    fun showSnackBar() {
        offlineSnackBarBuilder.showAlarmWarning()
    }

    fun refreshSnackBar() {
        updateSnackBar()
    }
}
