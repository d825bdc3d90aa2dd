package com.zennetec.mobilesky.ui.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes its owner's lifecycle (an activity, say) from construction on and hands each event to the
 * handlers a subclass registered for it, with the owner. Handlers are registered in the subclass's
 * constructor, so the owner should not be past the events they wait for when it is built.
 */
abstract class SGLifecycleObserver<T : LifecycleOwner>(private val owner: T) : LifecycleEventObserver {

    fun interface EventHandler<T> {
        fun onEvent(owner: T)
    }

    private val handlers = mutableMapOf<Lifecycle.Event, MutableList<EventHandler<T>>>()

    init {
        owner.lifecycle.addObserver(this)
    }

    protected fun addEventCallback(event: Lifecycle.Event, handler: EventHandler<T>) {
        handlers.getOrPut(event) { mutableListOf() }.add(handler)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        handlers[event]?.toList()?.forEach { it.onEvent(owner) }
    }
}
