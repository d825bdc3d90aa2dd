/*
 * Holds queued changes in memory in insertion order; removeById drops every entry with the id and
 * reports whether any matched.
 */
package app.cache

import app.accessibility4.Identifiable

class PendingQueue<T : Identifiable> {
    private var pending: MutableList<PendingElement<T>> = mutableListOf()

    fun add(element: PendingElement<T>) {
        pending.add(element)
    }

    fun clear() {
        pending.clear()
    }

    fun removeById(id: String): Boolean {
        return pending.removeIf { it.getElementId() == id }
    }
}
