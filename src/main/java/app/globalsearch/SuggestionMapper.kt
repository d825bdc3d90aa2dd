/*
 * Flattens an autocomplete response into header and term rows for display. It returns null, not an
 * empty list, when the response lacks its entered text or its suggestion list.
 */
package app.globalsearch

import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse

/**
 * A mapper used to format the retrieved suggestions from the backend.
 */
class SuggestionMapper {

    /**
     * Creates a list of GlobalSearchItems, that will be rendered by the UI, from a model retrieved
     * when fetching the suggestions from the backend.
     */
    fun buildSuggestions(response: GlobalSearchAutoCompleteResponse) : List<GlobalSearchItem>? {
        val enteredText = response.enteredText ?: return null
        val autoCompleteSections = response.suggestions ?: return null
        val suggestions = mutableListOf<GlobalSearchItem>()

        // With no sections, non-empty text becomes a single NONE row echoing it. Empty text with
        // no sections returns an empty list.
        if (autoCompleteSections.isEmpty() && enteredText.isNotEmpty()) {
            suggestions.add(TermSearchItem(enteredText, SearchTermType.NONE, enteredText))
            return suggestions
        }
        for (section in autoCompleteSections) {
            val values = section.values
            // Sections without values are skipped entirely, header included.
            if (values.isNullOrEmpty()) {
                continue
            }
            val sectionName = section.name
            if (sectionName != null && sectionName.isNotEmpty()) {
                suggestions.add(SectionHeaderItem(sectionName))
            }
            // The typed text is echoed as a NONE row in each section whose first term differs. For
            // example, typing cat adds the row before a section starting with catalog, but not
            // before one starting with cat.
            if (enteredText.trim().isNotEmpty() && enteredText != values[0].term) {
                suggestions.add(TermSearchItem(enteredText, SearchTermType.NONE, enteredText))
            }
            values.forEachIndexed { _, itemModel ->
                val term = itemModel.term
                val type = itemModel.type
                // Null terms are dropped, and unrecognised types parse to NONE.
                if (term != null) {
                    suggestions.add(
                            TermSearchItem(
                                    term,
                                    SearchTermType.parse(type),
                                    enteredText))
                }
            }
        }
        return suggestions
    }
}
