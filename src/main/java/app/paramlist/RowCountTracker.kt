package app.paramlist

import android.view.View
import app.resources2.R
import app.ui.common.Severity
import com.zennetec.mobilesky.utils.CustomSnackbar
import javax.inject.Provider
import livedata.LiveEvent
import theme.ThemeColors

/**
 * Tracks a row count and exposes the count as a [LiveEvent].
 */
class RowCountTracker(private val themeColors: Provider<ThemeColors>) {

    private var rowCount: Int = 0
    private val rowCountLiveData = LiveEvent<Int>()

    fun addRows(count: Int) {
        // Adds to the last stored count rather than the observed value. A negative count lowers
        // it, and nothing clamps the result at zero.
        setRowCount(rowCount + count)
    }

    fun setRowCount(count: Int) {
        rowCount = count
        rowCountLiveData.postValue(count)
    }

    fun getRowCountLiveData(): LiveEvent<Int> = rowCountLiveData

    /**
     * Shows an informational snackbar when [count] rows were removed.
     * Does nothing when [count] is not positive.
     */
    fun showRowsRemovedMessage(count: Int, view: View) {
        if (count > 0) {
            // count fills the string's format argument; zero or negative counts return early, so
            // no snackbar reads "0 removed".
            val message = view.context.getString(R.string.reading_offline_readings_deleted, count)
            CustomSnackbar.factory
                .makeWithText(message, Severity.INFO, themeColors.get())
                .showOnView(view)
        }
    }
}
