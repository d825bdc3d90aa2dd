package com.zennetec.mobilesky.ui.params

import android.view.View

/**
 * Row actions of the multi-entry rows (ParamsAdapter's QR rows); every callback receives both the
 * Param and its position (named as ParamsMultiEntryFragment, the one listener, overrides them).
 */
interface ParamActionListener {
    fun onEditTextClicked(param: Param, position: Int, target: View?)
    fun onEditTextFocused(param: Param, position: Int)
    fun onButtonClicked(param: Param, position: Int)
    fun onButtonUndoClicked(param: Param, position: Int)
    fun onToggleFlipped(param: Param, position: Int, isChecked: Boolean)
}
