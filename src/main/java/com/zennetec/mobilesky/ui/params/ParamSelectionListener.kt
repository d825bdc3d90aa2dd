/*
 * Callbacks for a selected position and for removal of a Param.
 */
package com.zennetec.mobilesky.ui.params

interface ParamSelectionListener {
        fun onPositionSelected(position: Int)

        fun onParamRemoved(param: Param)
}
