/*
 * Shows a warning-severity snackbar from a fixed resource on a given view. It is styled with the
 * ThemeColors the LiveData holds at call time and has one action and zero margins.
 */
package app.di.factories

import android.view.View
import androidx.lifecycle.LiveData
import app.ui.common.Severity
import app.resources2.ResourceIds
import core.CommonStrings as ActionStrings
import com.google.android.material.snackbar.Snackbar
import com.zennetec.mobilesky.utils.CustomSnackbar
import theme.ThemeColors

// 1. Snackbar Presenter
class ThemeSnackbarPresenter (private val themeColors: LiveData<ThemeColors>) {


    /**
     * themeColors.value is read once per call and may be null if the LiveData holds no value yet.
     */
    fun showSnackbar(view: View) {
        CustomSnackbar.factory.makeWithResId(
            ResourceIds.themeWarning, Severity.WARNING, themeColors.value
        ).withAction(
            ActionStrings.snackbar_action
        ) { snackbar ->
            onSnackbarAction(snackbar)
        }.withDuration(2).withMargins(0, 0, 0, 0).showOnView(view)
    }

    private fun onSnackbarAction(snackbar: Snackbar) {

    }
}
