/*
 * A uiType and its metadata. uiMetadata is non-null with no default, so JSON without it fails to
 * parse.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContextualActionControl(
    val uiType: String?,
    val uiMetadata: UiMetadata
)
