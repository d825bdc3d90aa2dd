package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * The body of a list search: the submitted search form, with the parameter and document the list
 * belongs to, the page wanted (how many rows from where) and the field the search looks in.
 */
data class PostSearchListBody(
    @c_2("SubmittedForm")
    val submittedForm: SubmittedForm? = null,
    @c_2("ParameterId")
    val parameterId: String? = null,
    @c_2("DocumentId")
    val documentId: String? = null,
    @c_2("PaginationContext")
    val paginationContext: String? = null,
    @c_2("Limit")
    val limit: Int = 0,
    @c_2("SearchParameter")
    val searchParameter: String? = null,
)
