package com.zennetec.sdk.rest.responces

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName as c_2

/**
 * Users that match an @mention search.
 */
class MentionResponse(
    @c_2("result")
    private val mentions: List<JsonElement>? = null,
) {
    fun getMentions(): List<JsonElement> = mentions.orEmpty()
}
