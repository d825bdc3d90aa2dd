/*
 * Builds PopupViewModel instances for ViewModelProvider from dependencies fixed at construction.
 */
package app.popup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.documents.templates.popups.ui.PopupUiModel
import com.zennetec.mobilesky.utils.ActionDispatcher
import com.zennetec.mobilesky.utils.LinkManager
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import javax.inject.Provider as a
import popups.PopupManager

class PopupViewModelFactory(
        private val appseeAnalyticsTracker: a<AnalyticsEventTracker>,
        private val linkManager: LinkManager,
        private val popupsManager: PopupManager,
        private val popupItemModel: PopupUiModel,
    ) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked, so a request for another class still gets a
     * PopupViewModel and fails only where the caller uses it. Each call makes a fresh
     * ActionDispatcher.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PopupViewModel(
            appseeAnalyticsTracker,
            popupsManager,
            linkManager,
            popupItemModel,
            ActionDispatcher()
        ) as T
    }

}
