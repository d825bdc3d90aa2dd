package com.zennetec.mobilesky.ui.params

import android.view.View

/**
 * Row actions for a param; every callback receives both the Param and its position.
 */
interface ParamActionListener {
    fun onMenuClick(param: Param, position: Int, view: View)
    fun onMoveUp(param: Param, position: Int)
    fun onMoveDown(param: Param, position: Int)
    fun onRemove(param: Param, position: Int)
    fun onToggle(param: Param, position: Int, selected: Boolean)
}
