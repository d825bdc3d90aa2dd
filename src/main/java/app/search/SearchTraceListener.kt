/*
 * Callbacks marking when a query for a term starts and stops.
 */
package app.search

interface SearchTraceListener {
    fun onQueryStarted(queryTerm: String)
    fun onQueryStopped(queryTerm: String)
}
