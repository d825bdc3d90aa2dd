package com.zennetec.mobilesky.ui.dynamic_menu.core

/**
 * A fragment told once after the first layout of its view (Fragment.listenForLayoutReady).
 */
interface LayoutReadyListener {
    fun onLayoutReady()
}
