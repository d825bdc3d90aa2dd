package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * The body of a list search: the submitted search form.
 */
data class PostSearchListBody(
    @c_2("SubmittedForm")
    val submittedForm: SubmittedForm? = null,
)
