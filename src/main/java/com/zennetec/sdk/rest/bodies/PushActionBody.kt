package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): push action body: the action chosen on a push notification, the
 * document and record it acts on, and the text the user answered with.
 */
class PushActionBody(
    @c_2("PushId")
    val pushId: String?,
    @c_2("PushActionId")
    val pushActionId: String?,
    @c_2("DocumentId")
    val documentId: String?,
    @c_2("ContextRecord")
    val contextRecord: ContextRecord?,
    @c_2("ResponseText")
    val responseText: String?,
)
