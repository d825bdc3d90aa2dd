package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c_2

/**
 * What the user typed into a search form.
 */
data class SubmittedForm(
    @c_2("SearchQuery")
    val searchQuery: String?,
)
