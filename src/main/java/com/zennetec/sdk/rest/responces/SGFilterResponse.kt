package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.application.report.documents.filters.ServerFilters
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): s g filter response.
 */
open class SGFilterResponse {
    @c_2("ServerFilters")
    val serverFilters: ServerFilters? = null
}
