package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): get group body: the page of the group wanted (its pagination context;
 * none for the first), the screen's filter values as the submitted form, its parameter data,
 * conditions (a calendar's time span) and context.
 */
class GetGroupBody(
    @c_2("PaginationContext")
    val paginationContext: String? = null,
    @c_2("SubmittedForm")
    val submittedForm: SubmittedForm? = null,
    @c_2("ParameterData")
    val parameterData: ParameterData? = null,
    @c_2("QueryParameters")
    val queryParameters: QueryParameters? = null,
    @c_2("Context")
    val context: JsonElement? = null,
)
