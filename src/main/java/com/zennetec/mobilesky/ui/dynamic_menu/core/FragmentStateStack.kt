package com.zennetec.mobilesky.ui.dynamic_menu.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import id.Screen
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject
import navigation.NavigationEvent
import navigation.ScreenChangeObserver
import java.util.concurrent.atomic.AtomicInteger

/**
 * The back stack of one tab. The root is the tab's own destination; screens pushed on top are
 * popped by back. The host shows the fragment of [getCurrentStateLiveData]'s state; each push and
 * removal is also reported as a [NavigationEvent] for the client refresh.
 */
class FragmentStateStack(rootDestination: DestinationScreen) : ScreenChangeObserver {

    private val states = arrayListOf(newState(rootDestination))

    // Built with its first value: a stack may be made off the main thread.
    private val currentState = MutableLiveData(states.last())

    private val screenChanges = PublishSubject.create<NavigationEvent>()

    override val screenChangeObservable: Flowable<NavigationEvent> =
        screenChanges.toFlowable(BackpressureStrategy.BUFFER)

    private fun screenOf(state: FragmentState?): Screen? = Screen.fromFragmentState(state)

    private fun reportAdded(state: FragmentState) {
        screenOf(state)?.let { screenChanges.onNext(NavigationEvent.StackItemAdded(it)) }
    }

    private fun reportRemoved(removed: FragmentState) {
        val current = screenOf(states.last()) ?: return
        val removedScreen = screenOf(removed) ?: return
        screenChanges.onNext(NavigationEvent.StackItemRemoved(current, removedScreen, screenOf(states.getOrNull(states.size - 2))))
    }

    private fun newState(destination: DestinationScreen) =
        FragmentState(destination, "tab_screen_" + nextTag.incrementAndGet())

    private fun publish() {
        val top = states.last()
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            currentState.value = top
        } else {
            currentState.postValue(top)
        }
    }

    @Synchronized
    fun pushScreen(destination: DestinationScreen) {
        val state = newState(destination)
        states.add(state)
        publish()
        reportAdded(state)
    }

    /** Replaces the screen on top (the root too, when it is alone) with the destination. */
    @Synchronized
    fun replaceCurrent(destination: DestinationScreen) {
        val state = newState(destination)
        val removed = states.set(states.size - 1, state)
        publish()
        reportRemoved(removed)
        reportAdded(state)
    }

    /** Removes the screen on top; the root stays. Returns false when only the root is left. */
    @Synchronized
    fun popFragment(): Boolean {
        if (states.size <= 1) return false
        val removed = states.removeAt(states.size - 1)
        publish()
        reportRemoved(removed)
        return true
    }

    /** Removes the screen with this tag, wherever it stands; the root stays. */
    @Synchronized
    fun remove(tag: String?) {
        val index = states.indexOfFirst { it.tag == tag }
        if (index > 0) {
            val wasTop = index == states.size - 1
            val removed = states.removeAt(index)
            if (wasTop) publish()
            reportRemoved(removed)
        }
    }

    @Synchronized
    fun clearToRoot() {
        while (states.size > 1) {
            val removed = states.removeAt(states.size - 1)
            reportRemoved(removed)
        }
        publish()
    }

    @Synchronized
    fun isRootFragment(tag: String?): Boolean = tag != null && states.first().tag == tag

    fun getRootTag(): String = states.first().tag

    fun getRootState(): FragmentState = states.first()

    @Synchronized
    fun getExistingTags(): HashSet<String> = states.mapTo(HashSet()) { it.tag }

    fun getCurrentStateLiveData(): LiveData<FragmentState> = currentState

    /** The ALP this tab is rooted at, if any. */
    fun getDestinationScreen(): DestinationScreen.AlpDestinationScreen? =
        states.first().destinationScreen as? DestinationScreen.AlpDestinationScreen

    @Synchronized
    fun size(): Int = states.size

    companion object {
        private val nextTag = AtomicInteger()
    }
}
