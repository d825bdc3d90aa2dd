/*
 * Pairs an element with its queued kind of change; only the element id is exposed.
 */
package app.cache

import app.accessibility4.Identifiable

class PendingElement<T : Identifiable>(
    private val element: T,
    private var pendingStatus: PendingStatus,
) {

    enum class PendingStatus {
        NOT_SET, ADD, UPDATE, REMOVE;
    }

    fun getElementId() = element.id
}
