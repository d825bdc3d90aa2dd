package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * One working period of an agent, from [start] to [end] (epoch milliseconds).
 */
data class AgentDailySchedule(
    @c_2("start")
    val start: Long = 0,
    @c_2("end")
    val end: Long = 0,
) {
    fun startsAfter(time: Long): Boolean = start > time

    /**
     * True while [time] lies within the period, its start included and its end excluded.
     */
    fun contains(time: Long): Boolean = time in start until end
}
