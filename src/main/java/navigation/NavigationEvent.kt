package navigation

import id.Screen

/** A change of a tab's stack. */
sealed class NavigationEvent {
    /** [screen] was pushed and is now shown. */
    data class StackItemAdded(val screen: Screen) : NavigationEvent()

    /** [removedScreen] left the stack; [currentScreen] is shown, above [previousScreen] if any. */
    data class StackItemRemoved(
        val currentScreen: Screen,
        val removedScreen: Screen,
        val previousScreen: Screen?,
    ) : NavigationEvent()
}
