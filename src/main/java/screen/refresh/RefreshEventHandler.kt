package screen.refresh

import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Flowable as i_2
import navigation.NavigationEvent
import refreshevents.Event2
import screenevents.ScreenEvent
import id.Screen

/**
 * Handles refresh-related business logic. Emits refresh events when appropriate.
 */
interface RefreshEventHandler {
    /**
     * Observe events that indicate when it's safe to refresh the screen.
     */
    fun observeRefreshEvents(): i_2<ScreenEvent>

    /**
     * Clear all states
     */
    fun clearScreenStates()

    /**
     * Call to handle screen transitions.
     */
    fun onScreenChanged(screenChangeEvent: NavigationEvent)

    /**
     * Call to handle tab transitions.
     */
    fun onTabChanged(tab: Screen.AlpScreen)

    /**
     * Call to handle refresh updates.
     */
    fun onRefreshEvent(event: Event2)

    /**
     * Refresh the screen associated with the given screen id. This method can be called for
     * screen ids that don't have to be refreshed. (i.e. nothing will happen in that case)
     */
    fun refreshScreen(screenId: String): b
}
