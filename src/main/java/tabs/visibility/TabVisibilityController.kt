/*
 * Contract exposing observable tab visibility and accepting the events that may change it.
 */
package tabs.visibility

import androidx.lifecycle.LiveData

interface TabVisibilityController {
    val visibility: LiveData<TabVisibility>
    fun dispatchTabVisibilityEvent(tabVisibilityEvent: TabVisibilityEvent)
}
