/*
 * Pairs a suggestions query with the sequence number it was built with.
 */
package app.search

data class GlobalSearchSuggestionsQueryWrapper(
    val globalSearchSuggestionsQuery: GlobalSearchSuggestionsQuery,
    val requestCount: Int
)
