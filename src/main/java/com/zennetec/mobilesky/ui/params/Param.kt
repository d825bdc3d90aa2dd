package com.zennetec.mobilesky.ui.params

import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue

/**
 * One parameter row of the params screens: the field as the instance describes it and the value
 * being entered for it. Its id is the field's.
 */
class Param(
    var paramField: ParamFieldModel?,
    var paramValue: ParamValue<*>?
) {
    val id: String?
        get() = paramField?.id

    companion object {
        @JvmStatic
        fun create(paramField: ParamFieldModel?, paramValue: ParamValue<*>?): Param = Param(paramField, paramValue)
    }
}
