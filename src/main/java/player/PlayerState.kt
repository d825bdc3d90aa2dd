package player

/** States a [VideoWebView] reports to its listeners. */
enum class PlayerState {
    UNKNOWN,
    UNSTARTED,
    PLAYING,
    PAUSED,
    ENDED,
    OFFLINE,
    ONLINE,
}
