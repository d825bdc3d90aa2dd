package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import com.google.gson.annotations.SerializedName as c_2

/**
 * The token that opens a custom map bundle: [result] is the address the bundle downloads from.
 */
class CustomMapTokenResponse {
    @c_2("result")
    var result: String? = null
}
