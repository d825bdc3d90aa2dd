package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName as c_2

/**
 * The body of a document request: the document, the context it is opened in and the values of
 * its parameters (the submitted form).
 */
data class PostDocumentBody(
    @c_2("DocumentId")
    val documentId: String? = null,
    @c_2("Context")
    val context: JsonElement? = null,
    @c_2("SubmittedForm")
    val submittedForm: SubmittedForm? = null,
)
