package menuevents

import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentStateStack

/**
 * An event about a screen's place in the dynamic menu's tabs, posted to the client refresh manager.
 */
sealed class MenuEvent {

    /**
     * The screen [screenId] could not register for refreshes through its tab's state: it has no tag
     * or no tab ([stack] null).
     */
    data class ScreenRefreshRegistrationFailed(val screenId: String?, val stack: FragmentStateStack?) : MenuEvent()
}
