/*
 * The input control's options as TopButtonConfig entries; null when absent.
 */
package com.zennetec.nowchat.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InputControlUiMetadata(val options: List<TopButtonConfig>?)
