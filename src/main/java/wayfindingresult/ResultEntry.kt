package wayfindingresult

/** One check's outcome: an error that the user has resolved or not. */
sealed class ResultEntry {
    data class Error(private val resolved: Boolean) : ResultEntry() {
        fun isResolved() = resolved
    }
}
