/*
 * Combines navigation state reads and streams with a read-only view of the per-tab screen stacks.
 */
package app.tabs2

import id.Screen

interface TabStateSource : TabNavigationSource, NavigationStateHolder {

    val tabStacks: Map<String, Set<Screen>>
}
