package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel

/**
 * Response (REST API): global search suggestions result.
 */
open class GlobalSearchSuggestionsResult(
    @c_2("suggestions")
    val suggestions: List<GlobalSearchSuggestionModel>? = null,
)
