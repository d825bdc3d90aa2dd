package app.globalsearch

/**
 * An enum describing the type of the search term.
 */
enum class SearchTermType {
    USER_HISTORY,
    POPULAR_QUERY,
    NONE;

    /**
     * Companion object that parses the search term type.
     */
    companion object {
        /**
         * Matching is exact and case-sensitive on the constant name. Null or any other string
         * parses as NONE.
         */
        fun parse(term: String?): SearchTermType{
            return when (term) {
                "USER_HISTORY" -> USER_HISTORY
                "POPULAR_QUERY" -> POPULAR_QUERY
                else -> NONE
            }
        }
    }
}
