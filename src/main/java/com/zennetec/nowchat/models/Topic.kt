package com.zennetec.nowchat.models


/**
 * A topic that the virtual agent can start: [topicName] is sent, [title] is shown.
 */
data class Topic(
    val title: String?,
    val topicName: String?
)
