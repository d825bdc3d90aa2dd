package com.zennetec.mobilesky.ui.params

import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * A parent fragment or activity told the value a single-parameter dialog (the signature dialogs)
 * produced.
 */
interface SingleParamListener {
    fun onValueSelected(value: ParamValue<*>)
}
