package indoormap.performance

/**
 * Named-argument calls through this interface must use eventName.
 */
interface FentelinPerformanceTracker {
    /**
     * Stop the trace for [eventName].
     */
    fun stopTrace(eventName: FentelinPerformanceMetric)

    /**
     * Start the trace for [eventName].
     */
    fun startTrace(eventName: FentelinPerformanceMetric)
}
