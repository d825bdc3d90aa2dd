package com.zennetec.sdk.rest.models.application.report.documents

import com.google.gson.annotations.SerializedName as c_2

/**
 * Analytics signal sent when a search result is opened: the record it shows (table, sys_id,
 * description), which event it belongs to (search or genius result) and, for genius results,
 * the card type.
 */
class ClickedSignal(
    @c_2("SysId")
    val sysId: String? = null,
    @c_2("Description")
    val description: String? = null,
    @c_2("Table")
    val table: String? = null,
    @c_2("SignalEvent")
    val signalEvent: String? = null,
    @c_2("CardType")
    val cardType: String? = null,
)
