package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * A notification the user can turn on or off, with its category and one record per channel
 * (push, e-mail ...) holding the channel's setting. isActive is the setting of the channel the
 * settings screen shows.
 */
class Preference(
    @c_2("name")
    val name: String? = null,
    @c_2("notification")
    val notification: Notification = Notification(),
    @c_2("category")
    val category: Category = Category("", ""),
    @c_2("records")
    var records: List<Record> = emptyList(),
) {
    @c_2("active")
    var isActive: Boolean = false

    /** The notification that the preference is for. */
    class Notification(
        @c_2("sys_id")
        val sys_id: String = "",
    )

    fun getRecordForCurrentChannel(channelName: String): Record? =
        records.firstOrNull { it.channel.name == channelName }

    /** Puts [record] in place of this channel's record (or adds it when there was none). */
    fun replaceRecordForCurrentChannel(record: Record, channelName: String) {
        records = records.filterNot { it.channel.name == channelName } + record
    }

    fun setIsActiveForCurrentChannel(channelName: String) {
        isActive = getRecordForCurrentChannel(channelName)?.active == true
    }
}
