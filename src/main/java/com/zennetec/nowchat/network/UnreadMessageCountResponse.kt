package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

/**
 * How many messages of the consumer account the user has not read.
 */
@JsonClass(generateAdapter = true)
data class UnreadMessageCountResponse(val result: Result?) {
    @JsonClass(generateAdapter = true)
    data class Result(val count: Int?)
}
