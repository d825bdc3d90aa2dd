package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * A notification preference's setting on one channel: the record (sys_id in its table), the
 * channel, whether it is on and whether the user may change it.
 */
class Record(
    @c_2("sys_id")
    val sys_id: String? = null,
    @c_2("table")
    val table: String? = null,
    @c_2("channel")
    val channel: Channel = Channel(),
    @c_2("active")
    val active: Boolean = false,
    @c_2("readonly")
    val readonly: Boolean = false,
) {
    class Channel(
        @c_2("sys_id")
        val sys_id: String? = null,
        @c_2("name")
        val name: String? = null,
    )
}
