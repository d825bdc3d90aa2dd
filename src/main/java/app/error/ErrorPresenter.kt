package app.error

import android.view.View
import androidx.fragment.app.FragmentManager
import app.resources2.R
import theme.ThemeColors as ThemeColorScheme
import app.ui.common.Severity
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.mobilesky.utils.CustomSnackbar

/**
 * Usage wrapper for error presentation.
 *
 * This wrapper manages presentation logic for an error detail dialog.
 *
 */
class ErrorPresenter {

    /**
     * Presents a dialog for a given error.
     * @param detailedError The error to present additional details about.
     */
    private fun showDetails(detailedError: DetailedError, fragmentManager: FragmentManager) =
        ErrorDetailDialog.newInstance(detailedError).show(fragmentManager, null)

    /**
     * Shows an error message on the specified view. If the error contains additional error details,
     * an action will be displayed to present the detail dialog.
     */
    fun showError(
        detailedError: DetailedError,
        view: View,
        fragmentManager: FragmentManager,
        themeColors: ThemeColorScheme
    ) = CustomSnackbar
        .factory
        .makeWithText(detailedError.getSummary(view.resources), Severity.ERROR, themeColors)
        .withDuration(3)
        .apply {
            // The "show details" action appears only when the error reports additional details.
            // Otherwise the snackbar shows just the summary.
            if (detailedError.hasAdditionalDetails()) {
                // Each tap creates and shows a new dialog instance with no fragment tag.
                setAction(R.string.show_details) { showDetails(
                    detailedError,
                    fragmentManager
                ) }
            }
        }
        .showOnView(view)
}
