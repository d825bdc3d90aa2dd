package com.zennetec.sdk.rest.models.application.report.documents.templates.search

import com.google.gson.annotations.SerializedName as c_2

/**
 * The spell check of a search: the query the results were found for and the query as typed,
 * both offered to the user.
 */
class TypoHandler(
    @c_2("CorrectedQuery")
    val correctedQuery: String = "",
    @c_2("OriginalQuery")
    val originalQuery: String = "",
)
