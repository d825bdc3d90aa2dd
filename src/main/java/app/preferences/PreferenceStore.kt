package app.preferences

/**
 * The crash reporter's log: breadcrumbs, recorded exceptions and custom keys that go with the next
 * crash report. The Firebase component supplies the implementation.
 */
interface PreferenceStore {
    var instanceName: String?

    fun log(message: String)

    fun recordException(exception: Throwable)

    fun setCustomKey(key: String, value: String)
}
