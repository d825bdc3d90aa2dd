package com.zennetec.mobilesky.ui.dynamic_menu.core

/**
 * A screen shown in the dynamic menu's tabs: told when the tab navigation's status changes and
 * when its session is to be reset.
 */
interface DynamicMenuListener {
    fun onStatusChanged(processStatus: Int)

    fun resetSession()
}
