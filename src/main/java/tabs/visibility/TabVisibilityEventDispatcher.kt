/*
 * Contract for delivering a tab-visibility event within the context of an activity.
 */
package tabs.visibility

import androidx.fragment.app.FragmentActivity

interface TabVisibilityEventDispatcher {
    fun dispatchTabVisibilityEvent(activity: FragmentActivity, tabVisibilityEvent: TabVisibilityEvent)
}
