package com.zennetec.sdk.rest.models

/**
 * A term that global search suggests for what the user is typing (the suggestion list rows).
 */
data class GlobalSearchSuggestionModel(
    val name: String? = null,
)
