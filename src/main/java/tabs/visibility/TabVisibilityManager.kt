/*
 * Keeps four independent flags for the keyboard and covering fragments, folds each incoming event
 * into a new immutable state copy, and republishes the derived visibility. Events flow from
 * dispatchTabVisibilityEvent through computeVisibility into a MutableStateFlow, which observers
 * read as LiveData. The starting state has all flags false and visibility Visible.
 */
package tabs.visibility

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.MutableStateFlow

class TabVisibilityManager : TabVisibilityController {

    /**
     * This is replaced on each event, never mutated. The flags are booleans, not counters, so two
     * attaches followed by one detach leave that flag false.
     */
    private var tabVisibilityState: TabVisibilityState = createInitialState()
    private val visibilityFlow: MutableStateFlow<TabVisibility> =
        MutableStateFlow(TabVisibility.Visible)
    /**
     * asLiveData collects the flow only while the LiveData has active observers. StateFlow skips
     * values equal to the current one, so repeated Gone results are emitted once.
     */
    private val visibilityLiveData: LiveData<TabVisibility> = visibilityFlow.asLiveData()

    private fun createInitialState(): TabVisibilityState {
        return TabVisibilityState(
            keyBoardOpen = false,
            wrapperFragmentVisible = false,
            fentelinFragmentVisible = false,
            customMapVisible = false
        )
    }

    // Tabs stay visible only while neither the keyboard nor any covering fragment is shown.
    private fun computeVisibility(visibilityState: TabVisibilityState): TabVisibility {
        return if (!visibilityState.isKeyBoardOpen()
            && !visibilityState.isFentelinFragmentVisible()
            && !visibilityState.isWrapperFragmentVisible()
            && !visibilityState.isCustomMapVisible()
        ) {
            TabVisibility.Visible
        } else TabVisibility.Gone
    }

    override val visibility: LiveData<TabVisibility>
        get() = visibilityLiveData

    override fun dispatchTabVisibilityEvent(tabVisibilityEvent: TabVisibilityEvent) {
        // The when is exhaustive, so a new TabVisibilityEvent constant must be handled here before
        // this compiles.
        tabVisibilityState = when (tabVisibilityEvent) {
            TabVisibilityEvent.WrapperFragmentAttached -> {
                tabVisibilityState.copy(wrapperFragmentVisible = true)
            }

            TabVisibilityEvent.WrapperFragmentDetached -> {
                tabVisibilityState.copy(wrapperFragmentVisible = false)
            }

            TabVisibilityEvent.FentelinFragmentAttached -> {
                tabVisibilityState.copy(fentelinFragmentVisible = true)
            }

            TabVisibilityEvent.FentelinFragmentDetached -> {
                tabVisibilityState.copy(fentelinFragmentVisible = false)
            }

            TabVisibilityEvent.KeyboardOpen -> {
                tabVisibilityState.copy(keyBoardOpen = true)
            }

            TabVisibilityEvent.KeyboardClosed -> {
                tabVisibilityState.copy(keyBoardOpen = false)
            }

            TabVisibilityEvent.CustomMapParentFragmentAttached -> {
                tabVisibilityState.copy(customMapVisible = true)
            }

            TabVisibilityEvent.CustomMapParentFragmentDetached -> {
                tabVisibilityState.copy(customMapVisible = false)
            }
        }

        // Example: KeyboardOpen then WrapperFragmentAttached gives Gone; a following
        // KeyboardClosed still gives Gone until WrapperFragmentDetached arrives.
        visibilityFlow.value = computeVisibility(tabVisibilityState)
    }

}
