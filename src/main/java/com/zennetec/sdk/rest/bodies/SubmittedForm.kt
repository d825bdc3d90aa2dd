package com.zennetec.sdk.rest.bodies

import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.google.gson.annotations.SerializedName as c_2

/**
 * What the user typed into a search form, and the form's parameter values.
 */
data class SubmittedForm(
    @c_2("SearchQuery")
    val searchQuery: String?,
) {
    @c_2("Params")
    var params: List<ServerParamValue<*>>? = null
}
