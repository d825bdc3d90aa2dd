package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * A batch of REST requests sent in one call to the batch API.
 */
data class BatchRequestBody(
    @c_2("batch_request_id")
    val batchRequestId: String,
    @c_2("enforce_order")
    val enforceOrder: Boolean,
    @c_2("rest_requests")
    val restRequests: List<BatchRequestElement>,
)
