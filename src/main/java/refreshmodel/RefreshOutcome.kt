package refreshmodel

/**
 * The outcome of a document refresh: whether the whole document was reloaded (rather than one
 * group), and the text of the refresh pill.
 */
data class RefreshOutcome(
    val fullRefresh: Boolean,
    val refreshPillText: String
)
