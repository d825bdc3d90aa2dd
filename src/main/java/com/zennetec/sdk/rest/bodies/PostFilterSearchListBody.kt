package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): a search in the values of a filter's list parameter: the parameter,
 * its document, the submitted search form, the page wanted (how many rows from where) and the
 * field the search looks in.
 */
class PostFilterSearchListBody(
    @c_2("ParameterId")
    val parameterId: String? = null,
    @c_2("DocumentId")
    val documentId: String? = null,
    @c_2("SubmittedForm")
    val submittedForm: SubmittedForm? = null,
    @c_2("PaginationContext")
    val paginationContext: String? = null,
    @c_2("Limit")
    val limit: Int = 0,
    @c_2("SearchParameter")
    val searchParameter: String? = null,
)
