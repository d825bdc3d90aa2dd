package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): parameter custom map body: the custom map input of a parameter screen
 * whose map is asked for, the field that takes the answer, the screen's data and the widget.
 */
class ParameterCustomMapBody(
    @c_2("Attributes")
    val attributes: Attributes? = null,
    @c_2("ResponseFieldName")
    val responseFieldName: String? = null,
    @c_2("ParentParameter")
    val parentParameter: ParameterData? = null,
    @c_2("Widget")
    val widget: JsonElement? = null,
)
