package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): the values of a list parameter: the parameter whose list is asked for,
 * the document it belongs to, the form's other values and the value picked by default.
 */
class PostListBody(
    @c_2("ParameterId")
    val parameterId: String? = null,
    @c_2("DocumentId")
    val documentId: String? = null,
    @c_2("SubmittedForm")
    val submittedForm: SubmittedForm? = null,
    @c_2("DefaultValueId")
    val defaultValueId: String? = null,
)
