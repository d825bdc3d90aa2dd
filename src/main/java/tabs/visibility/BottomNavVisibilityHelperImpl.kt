/*
 * Translates bottom-nav events into the matching TabVisibilityEvent values and forwards them, with
 * the activity, to the injected dispatcher. It acts only when the host activity is a TabsActivity.
 */
package tabs.visibility

import androidx.fragment.app.FragmentActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity

class BottomNavVisibilityHelperImpl(private val tabVisibilityEventDispatcher: TabVisibilityEventDispatcher) :
    BottomNavVisibilityHelper {

    override fun dispatchBottomNavVisibilityEvent(
        activity: FragmentActivity,
        bottomNavVisibilityHelperEvent: BottomNavVisibilityHelperEvent
    ) {
        // Any other activity is ignored silently, so no event reaches the dispatcher or its view
        // model.
        if (activity !is TabsActivity) {
            return
        }
        // The when is exhaustive over the enum, so a new BottomNavVisibilityHelperEvent constant
        // fails compilation until it is mapped here.
        val tabVisibilityEvent: TabVisibilityEvent = when (bottomNavVisibilityHelperEvent) {
            BottomNavVisibilityHelperEvent.WrapperFragmentAttached -> {
                TabVisibilityEvent.WrapperFragmentAttached
            }

            BottomNavVisibilityHelperEvent.WrapperFragmentDetached -> {
                TabVisibilityEvent.WrapperFragmentDetached
            }

            BottomNavVisibilityHelperEvent.FentelinFragmentAttached -> {
                TabVisibilityEvent.FentelinFragmentAttached
            }

            BottomNavVisibilityHelperEvent.FentelinFragmentDetached -> {
                TabVisibilityEvent.FentelinFragmentDetached
            }
        }
        tabVisibilityEventDispatcher.dispatchTabVisibilityEvent(activity, tabVisibilityEvent)

    }

}
