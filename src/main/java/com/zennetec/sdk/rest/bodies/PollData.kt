package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * What a search response gives to poll for results that come later (genius results): the poll's
 * id, how often to ask (ms) and for how long (ms).
 */
class PollData(
    @c_2("PollId")
    val pollId: String? = null,
    @c_2("PollingInterval")
    val pollingInterval: Long? = null,
    @c_2("PollTimeout")
    val pollTimeout: Long? = null,
)
