/*
 * An input control's uiType and metadata; both may be null.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InputControl(
    val uiType: String?,
    val uiMetadata: InputControlUiMetadata?
)
