package com.zennetec.nowchat.network


/**
 * How many messages of the consumer account the user has not read.
 */
data class UnreadMessageCountResponse(val result: Result?) {
    data class Result(val count: Int?)
}
