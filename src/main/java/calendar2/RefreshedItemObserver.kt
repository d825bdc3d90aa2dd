/*
 * Observes refreshed items for the calendar and moves the calendar's selection back to today.
 */
package calendar2

import androidx.lifecycle.Observer
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import refresh.ClientRefreshManager
import timber.log.Timber

internal class RefreshedItemObserver(private val clientRefreshManager: ClientRefreshManager,
                                     private val viewModel: Calendar2ViewModel) : Observer<RefreshedItem> {
    override fun onChanged(refreshedItem: RefreshedItem) {
        Timber.d("Calendar V2: got RefreshedItem")
        // Skipped while a client refresh is running, so a reset does not follow an ongoing
        // refresh.
        if (!clientRefreshManager.isRefreshing()) {
            viewModel.resetToToday()
        }
    }
}
