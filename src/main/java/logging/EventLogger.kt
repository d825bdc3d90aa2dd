package logging

import id.Screen
import id.TabNavigationModel
import javax.inject.Inject

/**
 * Writes the tab bar's navigation as breadcrumbs to the crash logs ([CrashLogger]): the screen a
 * tab shows and each new tab selection.
 */
class EventLogger @Inject constructor() {

    fun logEvent(screen: Screen.AlpScreen) = CrashLogger.log("Tab screen shown: ${screen.screenId}")

    fun logSelection(event: TabNavigationModel.SelectionEvent) =
        CrashLogger.log("Tab selected: ${event.selectedTabId} (${event.selectedIndex} of ${event.tabIds})")
}
