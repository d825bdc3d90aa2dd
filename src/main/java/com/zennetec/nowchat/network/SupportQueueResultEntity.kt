package com.zennetec.nowchat.network

/**
 * The instance's answer about a support queue.
 */
typealias SupportQueueResultEntity = ResultResponse<ResultEntity>
