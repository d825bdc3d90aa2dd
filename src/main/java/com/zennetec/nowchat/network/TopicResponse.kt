package com.zennetec.nowchat.network

import com.zennetec.nowchat.models.Topic

/**
 * The topics of the instance that match the user's words (or all of them).
 */
data class TopicResponse(val result: List<Topic>?)
