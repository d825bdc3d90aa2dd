package com.zennetec.nowchat.models

import com.zennetec.nowchat.network.ResultEntity
import com.zennetec.nowchat.network.ResultResponse

/**
 * Whether live agents of a support queue are available, and how long the wait is.
 */
data class SupportQueueResult(
    val agentsAvailable: Boolean,
    val averageWaitTime: String
) {
    companion object {
        fun ResultResponse<ResultEntity>.to(): SupportQueueResult =
            SupportQueueResult(result?.agentsAvailable ?: false, result?.averageWaitTime.orEmpty())
    }
}
