package com.zennetec.mobilesky.ui.dynamic_menu.core

/** A screen that sets up its own toolbar when asked, and themes it once it is laid out. */
interface ToolbarConfigurable {
    fun requestToolbarConfiguration()
    fun configureToolbarTheme()
}
