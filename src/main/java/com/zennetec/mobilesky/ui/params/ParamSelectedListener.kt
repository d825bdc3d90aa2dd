/*
 * Single callback that receives the Param that was selected.
 */
package com.zennetec.mobilesky.ui.params

interface ParamSelectedListener {
    fun onParamSelected(param: Param)
}
