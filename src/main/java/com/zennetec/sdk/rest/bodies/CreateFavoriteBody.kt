package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): create favorite body: the favorite's title, its document and what else
 * makes the saved screen (the favorite's context, as JSON), named as a favorite names them.
 */
class CreateFavoriteBody(
    @c_2("Title")
    val title: String,
    @c_2("DocumentId")
    val documentId: String,
    @c_2("Context")
    val context: JsonElement?,
)
