package com.zennetec.mobilesky.ui.params

import com.zennetec.sdk.rest.models.application.report.params.values.BooleanParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue

/**
 * Collects the parameter values of a write-back, one per field id, in the order they are added.
 */
class ParamsBuilder {

    private val params = ArrayList<ParamValue<*>>()

    fun addString(id: String?, value: String?): ParamsBuilder {
        params.add(StringParamValue(id, value))
        return this
    }

    fun addBoolean(id: String?, value: Boolean): ParamsBuilder {
        params.add(BooleanParamValue(id, value))
        return this
    }

    fun build(): List<ParamValue<*>> = ArrayList(params)
}
