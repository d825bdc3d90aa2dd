/*
 * Contract for turning a bottom-nav event into a tab-visibility change for a given activity.
 */
package tabs.visibility

import androidx.fragment.app.FragmentActivity

interface BottomNavVisibilityHelper {
    fun dispatchBottomNavVisibilityEvent(
        activity: FragmentActivity,
        bottomNavVisibilityHelperEvent: BottomNavVisibilityHelperEvent
    )
}
