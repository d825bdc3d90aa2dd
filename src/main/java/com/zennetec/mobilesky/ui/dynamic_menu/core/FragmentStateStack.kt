package com.zennetec.mobilesky.ui.dynamic_menu.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import java.util.concurrent.atomic.AtomicInteger

/**
 * The back stack of one tab. The root is the tab's own destination; screens pushed on top are
 * popped by back. The host shows the fragment of [getCurrentStateLiveData]'s state.
 */
class FragmentStateStack(rootDestination: DestinationScreen) {

    private val states = arrayListOf(newState(rootDestination))

    // Built with its first value: a stack may be made off the main thread.
    private val currentState = MutableLiveData(states.last())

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
        states.add(newState(destination))
        publish()
    }

    /** Replaces the screen on top (the root too, when it is alone) with the destination. */
    @Synchronized
    fun replaceCurrent(destination: DestinationScreen) {
        states[states.size - 1] = newState(destination)
        publish()
    }

    /** Removes the screen on top; the root stays. Returns false when only the root is left. */
    @Synchronized
    fun popFragment(): Boolean {
        if (states.size <= 1) return false
        states.removeAt(states.size - 1)
        publish()
        return true
    }

    /** Removes the screen with this tag, wherever it stands; the root stays. */
    @Synchronized
    fun remove(tag: String?) {
        val index = states.indexOfFirst { it.tag == tag }
        if (index > 0) {
            val wasTop = index == states.size - 1
            states.removeAt(index)
            if (wasTop) publish()
        }
    }

    @Synchronized
    fun clearToRoot() {
        if (states.size > 1) {
            states.subList(1, states.size).clear()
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
