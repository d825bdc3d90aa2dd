/*
 * Inputs of one suggestions request: term, search source and config id.
 */
package app.search

import com.zennetec.sdk.rest.models.GlobalSearchSource

data class GlobalSearchSuggestionsQuery(
    val globalSearchTerm: String?,
    val globalGlobalSearchSource: GlobalSearchSource?,
    val globalSearchConfigId: String?
)
