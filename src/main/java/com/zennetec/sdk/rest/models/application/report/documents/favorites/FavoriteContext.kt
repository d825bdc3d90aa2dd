package com.zennetec.sdk.rest.models.application.report.documents.favorites

import com.zennetec.sdk.rest.bodies.SubmittedForm
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.google.gson.annotations.SerializedName as c_2

/**
 * What makes a saved screen the favorite it is besides its document: its filter, the submitted
 * form, the parameter data, the record and the screen key. Two favorites of one document match
 * only when their contexts are equal.
 */
data class FavoriteContext(
    @c_2("Params")
    val params: ServerParamValue<*>?,
    @c_2("SubmittedForm")
    val submittedForm: SubmittedForm?,
    @c_2("ParameterData")
    val parameterData: ParameterData?,
    @c_2("RecordInfo")
    val recordInfo: RecordInfo?,
    @c_2("ScreenKey")
    val screenKey: String?,
)
