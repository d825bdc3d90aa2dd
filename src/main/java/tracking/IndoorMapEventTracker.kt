package tracking

/** Sends an indoor map analytics event with its parameters. */
interface IndoorMapEventTracker {
    fun track(event: IndoorMapEvent, params: Map<String, String> = emptyMap())
}
