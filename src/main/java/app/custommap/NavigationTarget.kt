/*
 * Closed set of navigation targets: a node (possibly null), unselected, or cleared.
 */
package app.custommap

import com.mappedin.sdk.models.MPINavigatable

sealed class NavigationTarget {
    class NodeTarget(val node: MPINavigatable.MPINode? = null): NavigationTarget()
    object Unselected: NavigationTarget()
    object Cleared: NavigationTarget()
}
