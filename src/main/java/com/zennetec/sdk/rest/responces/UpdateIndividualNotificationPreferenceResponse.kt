package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): update individual notification preference response: the preference's
 * records as they stand after the change.
 */
open class UpdateIndividualNotificationPreferenceResponse(
    @c_2("records")
    val records: List<Record>? = null,
)
