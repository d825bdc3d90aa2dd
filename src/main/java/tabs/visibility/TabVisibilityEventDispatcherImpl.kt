/*
 * Forwards each event to the activity-scoped DynamicMenuViewModel, so every caller using the same
 * activity reaches one shared view-model instance.
 */
package tabs.visibility

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuViewModel

class TabVisibilityEventDispatcherImpl : TabVisibilityEventDispatcher {

    private fun getViewModel(activity: FragmentActivity): DynamicMenuViewModel {
        // ViewModelProvider creates the view model on the first request and returns the cached
        // instance for this activity afterwards.
        return ViewModelProvider(activity)[DynamicMenuViewModel::class.java]
    }

    override fun dispatchTabVisibilityEvent(
        activity: FragmentActivity,
        tabVisibilityEvent: TabVisibilityEvent
    ) {
        getViewModel(activity).onTabVisibilityEvent(tabVisibilityEvent)

    }
}
