package com.zennetec.mobilesky.ui.dynamic_menu.core

/**
 * A screen shown inside a tab of the dynamic menu: it applies the instance theme once its layout
 * is ready, and themes (and focuses) its own toolbar.
 */
interface DynamicMenuScreen {
    fun applyDynamicTheme()
    fun applyToolbarTheme()
}
