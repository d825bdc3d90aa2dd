package com.zennetec.nowchat.models

import com.squareup.moshi.JsonClass

/**
 * A topic that the virtual agent can start: [topicName] is sent, [title] is shown.
 */
@JsonClass(generateAdapter = true)
data class Topic(
    val title: String?,
    val topicName: String?
)
