/*
 * Scroll state: either Hidden, or Visible with the index to scroll to.
 */
package com.zennetec.mobilesky.indoorMap.presentation.reservation

internal sealed class ScrollState {
    internal object Hidden : ScrollState()
    internal data class Visible(val indexToScrollTo: Int) : ScrollState()
}
