package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName

/**
 * Response (REST API): offline generate response: the id of the generated payload, which the
 * payload's retrieval names (and the payload itself carries as its ResultId).
 */
open class OfflineGenerateResponse {
    @SerializedName("ResultId")
    var resultId: String? = null
}
