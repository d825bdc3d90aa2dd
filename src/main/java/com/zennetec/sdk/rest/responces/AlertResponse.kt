package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): alert response.
 */
open class AlertResponse {

    /**
     * Where one file attached to a submitted form is to be uploaded.
     */
    class AttachmentResponse(
        @c_2("UploadUrl")
        val uploadUrl: String? = null
    )
}
