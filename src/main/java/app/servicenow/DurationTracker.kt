package app.servicenow

/**
 * Durations are in milliseconds; the category form only adds a free-form string.
 */
interface DurationTracker {
    /**
     * Track an operation that took [timeInMs] milliseconds to complete.
     */
    fun trackDuration(name: String, timeInMs: Long)

    /**
     * Track an event that may belong to a [category] of event.
     */
    fun trackDurationWithCategory(name: String, category: String, timeInMs: Long)
}
