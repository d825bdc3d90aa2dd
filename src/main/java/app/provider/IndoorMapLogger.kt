package app.provider

/** Records what goes wrong in the indoor and custom maps. */
interface IndoorMapLogger {
    fun log(event: IndoorMapLogEvent)
}
