package com.zennetec.sdk.rest.models.application.report.documents.templates.action

import com.google.gson.JsonElement
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName as c_2

/**
 * An action that opens a chat conversation, with the client input form submitted to start it.
 */
@Parcel
open class ChatActionModel : BaseActionModel() {
    @c_2("ClientInputForm")
    var clientInputForm: ClientInputForm? = null

    /**
     * The form the chat session starts with: the action that takes it, its context and its values.
     */
    class ClientInputForm {
        @c_2("ActionId")
        var actionId: String? = null

        @c_2("Context")
        var context: JsonElement? = null

        @c_2("Params")
        var params: List<JsonElement>? = null
    }
}
