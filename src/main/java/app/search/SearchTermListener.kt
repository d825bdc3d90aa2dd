/*
 * Callback receiving each new search term.
 */
package app.search

interface SearchTermListener {

    fun onSearchTermChanged(searchTerm: String)
}
