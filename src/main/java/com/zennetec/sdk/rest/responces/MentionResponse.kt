/*
 * Reads the matching users from the JSON key result and gives them back as a list that is not
 * null.
 */
package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.general.Mention
import com.google.gson.annotations.SerializedName as c_2

/**
 * Users that match an @mention search.
 */
class MentionResponse(
    @c_2("result")
    private val mentions: List<Mention>? = null,
) {
    /**
     * A missing or null result comes back as an empty list.
     */
    fun getMentions(): List<Mention> = mentions.orEmpty()
}
