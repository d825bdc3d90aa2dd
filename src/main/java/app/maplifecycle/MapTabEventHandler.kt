/*
 * Maps map lifecycle events to tab visibility: an attached map shows the tabs and a detached map
 * hides them.
 */
package app.maplifecycle

import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity

class MapTabEventHandler(private val customMapTabEventDispatcher: CustomMapTabDispatcher) {

    fun handleEvent(event: CustomMapLifecycleEvent) {
        when(event) {
            is CustomMapLifecycleEvent.Attached -> {
                val activity = event.activity
                // Events from activities that are not a TabsActivity are ignored, so the
                // dispatcher is only called for tabbed hosts.
                if(activity is TabsActivity) {
                    customMapTabEventDispatcher.setTabsVisible(activity, true)
                }
            }
            is CustomMapLifecycleEvent.Detached -> {
                val activity = event.activity
                if(activity is TabsActivity) {
                    customMapTabEventDispatcher.setTabsVisible(activity, false)
                }
            }
        }
    }
}
