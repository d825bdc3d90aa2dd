package com.zennetec.nowchat.ui.models

import com.squareup.moshi.JsonClass

/**
 * A category of the topic picker with its topics.
 */
@JsonClass(generateAdapter = true)
data class TopicPickerCategory(
    val label: String?,
    val topics: List<Option<String>>
)
