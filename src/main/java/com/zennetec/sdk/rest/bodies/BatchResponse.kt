package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * The answer to a batch: the requests the instance serviced and the ids of those it did not.
 */
data class BatchResponse(
    @c_2("batch_request_id")
    val batchRequestId: String? = null,
    @c_2("serviced_requests")
    val servicesRequests: List<BatchResponseElement> = emptyList(),
    @c_2("unserviced_requests")
    val unservicedRequests: List<String> = emptyList(),
)
