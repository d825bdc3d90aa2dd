package com.zennetec.mobilesky.ui.params

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * A parent fragment or activity told the value a parameter dialog (TextInputDialogFragment) chose.
 */
interface ParamValueListener {
    fun onParamValueSelected(value: ParamValue<*>?)
}
