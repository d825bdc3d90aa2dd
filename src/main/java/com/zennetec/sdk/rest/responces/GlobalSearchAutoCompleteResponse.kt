/*
 * Reads search suggestions as a list of named sections, each holding the terms it offers and their
 * type, beside the text the suggestions were asked for.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * Autocomplete suggestions for a search term, grouped in sections.
 */
data class GlobalSearchAutoCompleteResponse(
    @c_2("suggestions")
    val suggestions: List<Section>? = null,
    @c_2("enteredText")
    val enteredText: String? = null,
) {
    data class Section(
        @c_2("name")
        val name: String? = null,
        @c_2("values")
        val values: List<Term>? = null,
    )

    data class Term(
        @c_2("term")
        val term: String? = null,
        @c_2("type")
        val type: String? = null,
    )
}
