package navigation

import io.reactivex.rxjava3.core.Flowable

/**
 * Which stack is shown: a tab of the bar ([PopState]) or a stack pushed over it, such as a deep
 * link's ([PushState]), whose changes come through its events.
 */
sealed class NavigationState(private val tabId: String) {
    fun tabId(): String = tabId

    class PopState(tabId: String) : NavigationState(tabId)

    class PushState(tabId: String, private val events: Flowable<NavigationEvent>) : NavigationState(tabId) {
        fun events(): Flowable<NavigationEvent> = events

        fun withEvents(events: Flowable<NavigationEvent>) = PushState(tabId(), events)
    }
}
