package com.zennetec.nowchat.network

import com.zennetec.nowchat.models.Topic
import com.squareup.moshi.JsonClass

/**
 * The topics of the instance that match the user's words (or all of them).
 */
@JsonClass(generateAdapter = true)
data class TopicResponse(val result: List<Topic>?)
