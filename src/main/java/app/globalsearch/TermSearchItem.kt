/*
 * A single suggestion row whose equality and hash use all three fields, so two rows match only
 * when term, type and entered text all agree.
 */
package app.globalsearch

/**
 * An item used to store the contents of a single query suggestion.
 */
class TermSearchItem(val term: String, val type: SearchTermType, val enteredText: String): GlobalSearchItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermSearchItem) return false

        if (term != other.term) return false
        if (type != other.type) return false
        if (enteredText != other.enteredText) return false

        return true
    }

    override fun hashCode(): Int {
        var hashCode = term.hashCode()
        // Mixes the fields with the usual multiply-by-31 step so the hash stays consistent with
        // equals.
        hashCode = 31 * hashCode + type.hashCode()
        hashCode = 31 * hashCode + enteredText.hashCode()
        return hashCode
    }

    override fun toString(): String {
        return "TermAutoCompleteItem(term=$term, type=$type, enteredText=$enteredText)"
    }
}
