/*
 * Contract for reading the current navigation state and the current screen stack, each wrapped in
 * a Result.
 */
package app.tabs2

import navigation.NavigationState
import id.Screen

interface NavigationStateHolder {
    fun currentState(): Result<NavigationState>
    fun currentStack(): Result<Set<Screen>>
}
