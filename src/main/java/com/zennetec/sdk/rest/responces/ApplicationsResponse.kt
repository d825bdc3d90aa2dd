/*
 * Carries the applications read from the JSON key Applications; the list stays null when that key
 * is absent.
 */
package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.application.ApplicationModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): applications response.
 */
open class ApplicationsResponse {
    @c_2("Applications")
    val applications: List<ApplicationModel>? = null
}
