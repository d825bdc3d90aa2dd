package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.actions.OfflineWriteBackExecutionResult
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): offline write back actions synchronize response: one result per action
 * sent, in the order they were sent (the JSON key follows the other responses' naming: a guess).
 */
open class OfflineWriteBackActionsSynchronizeResponse {
    @c_2("OfflineWriteBackExecutionResults")
    val offlineWriteBackExecutionResults: List<OfflineWriteBackExecutionResult> = emptyList()
}
