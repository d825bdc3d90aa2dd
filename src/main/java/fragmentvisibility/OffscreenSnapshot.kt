/*
 * Back-stack state that FragmentVisibility.onScreenChanged reads for rotation locking and refresh.
 */
package fragmentvisibility

import app.document.fragment.DocumentFragment

data class OffscreenSnapshot(
    val hideableFragmentPresentInStack: Boolean,
    val offScreenFormScreens: List<DocumentFragment>
)
