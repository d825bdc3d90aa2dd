package navigation

import id.TabNavigationModel
import io.reactivex.rxjava3.core.Observable

/** The host of the tab stacks: the stack shown now, and the tabs with their stacks. */
interface NavigationStackManager {
    fun currentState(): Result<NavigationState>

    fun observeState(): Observable<NavigationState>

    fun observeTabModels(): Observable<Set<TabNavigationModel>>
}
