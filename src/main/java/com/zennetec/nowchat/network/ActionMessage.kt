/*
 * Holds one action message type string as a ControlType subtype.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionMessage(val actionMessageType: String) : ControlType()
