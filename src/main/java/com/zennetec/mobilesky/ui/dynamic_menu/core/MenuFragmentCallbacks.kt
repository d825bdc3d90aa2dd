package com.zennetec.mobilesky.ui.dynamic_menu.core

/**
 * A screen shown from the tab menu: it starts listening for its first layout (listenForLayout, see
 * Fragment.listenForLayoutReady) and moves accessibility focus to its first view
 * (requestInitialFocus).
 */
interface MenuFragmentCallbacks {
    fun listenForLayout()

    fun requestInitialFocus()
}
