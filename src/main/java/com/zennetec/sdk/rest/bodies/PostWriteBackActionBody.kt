package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.google.gson.annotations.SerializedName as c_2

/**
 * The body of a write-back action: the document it runs on and the context it returns into.
 */
data class PostWriteBackActionBody(
    @c_2("DocumentId")
    val documentId: String? = null,
    @c_2("ActionResultContext")
    var actionResultContext: JsonElement? = null,
    @c_2("Form")
    var form: SubmittedForm? = null,
    @c_2("ParameterData")
    var parameterData: ParameterData? = null,
) {
    /** The context the action returns into (a params form reopened from the outbox reads it). */
    val context: JsonElement?
        get() = actionResultContext
}
