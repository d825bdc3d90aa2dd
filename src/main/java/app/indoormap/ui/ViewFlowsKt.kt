/*
 * Turns view callbacks into cold flows: each collection registers a listener, forwards every event
 * through a channel, and removes the listener when collection ends. conflate keeps only the latest
 * undelivered event for a slow collector.
 */
package app.indoormap.ui

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate

fun View.clicks(): Flow<Unit> = channelFlow {
    assertMainThread()
    // trySend never suspends, so the click callback returns at once.
    val listener = View.OnClickListener { trySend(Unit) }
    setOnClickListener(listener)
    awaitClose { setOnClickListener(null) }
}.conflate()

fun RecyclerView.scrollStateChanges(): Flow<Int> = channelFlow {
    assertMainThread()
    val listener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                trySend(newState)
            }
        }
    addOnScrollListener(listener)
    awaitClose { removeOnScrollListener(listener) }
}.conflate()

/**
 * Runs as collection starts, so these flows must be collected on the main thread; otherwise it
 * throws IllegalStateException naming the current thread.
 */
fun assertMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "Expected to be called on the main thread but was " + Thread.currentThread().name
    }
}
