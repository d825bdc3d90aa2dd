package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.zennetec.nowchat.network.StartSessionRequest
import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): chat handshake body: the client input form a chat action submits
 * (its context and values) and the chat session it starts.
 */
class ChatHandshakeBody(
    @c_2("Context")
    val context: JsonElement?,
    @c_2("SubmittedForm")
    val submittedForm: SubmittedForm?,
    @c_2("StartSessionRequest")
    val startSessionRequest: StartSessionRequest?,
)
