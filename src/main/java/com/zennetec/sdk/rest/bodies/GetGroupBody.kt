package com.zennetec.sdk.rest.bodies

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): get group body: the page of the group wanted (its pagination context;
 * none for the first), the screen's filter values as the submitted form and its parameter data.
 */
class GetGroupBody(
    @c_2("PaginationContext")
    val paginationContext: String? = null,
    @c_2("SubmittedForm")
    val submittedForm: SubmittedForm? = null,
    @c_2("ParameterData")
    val parameterData: ParameterData? = null,
)
