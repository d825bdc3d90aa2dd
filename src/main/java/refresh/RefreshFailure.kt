package refresh

/** Why the client refresh could not follow the tabs. */
sealed class RefreshFailure(message: String) : Exception(message) {
    /** A tab has no analytics (ALP) id to key its stack by. */
    object MissingAlpId : RefreshFailure("Tab has no ALP id")
}
