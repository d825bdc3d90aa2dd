package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): daily counters request body: the calendar document, its context, the
 * screen's and the filters' values (the submitted form), its parameter data and the days asked for
 * (epoch milliseconds).
 */
class DailyCountersRequestBody(
    @c_2("DocumentId")
    val documentId: String? = null,
    @c_2("Context")
    val context: JsonElement? = null,
    @c_2("SubmittedForm")
    val submittedForm: SubmittedForm? = null,
    @c_2("ParameterData")
    val parameterData: ParameterData? = null,
    @c_2("StartDate")
    val startDate: Long = 0,
    @c_2("EndDate")
    val endDate: Long = 0,
)
