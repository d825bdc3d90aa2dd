/*
 * Declares three callbacks, each given the suggestion text as a String.
 */
package app.search

interface SuggestionListener {

    fun onSuggestionSelected(suggestion: String)

    fun onSuggestionAction(suggestion: String)

    fun onSuggestionDismissed(suggestion: String)
}
