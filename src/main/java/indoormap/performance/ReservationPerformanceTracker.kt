package indoormap.performance

import app.ui.bottomsheet.BottomSheetContentDescriber

/**
 * Named-argument calls made through this interface must use eventName, whatever name an
 * implementation uses for the parameter.
 */
interface ReservationPerformanceTracker {
    /**
     * Start the trace for [eventName].
     */
    fun startTrace(eventName: ReservationPerformanceMetric)

    /**
     * Stop the trace for [eventName].
     */
    fun stopTrace(eventName: ReservationPerformanceMetric)

    /**
     * Start the trace for [eventName].
     */
    fun startTraceWithParameters(eventName: ReservationPerformanceMetric,
                                 parameters: BottomSheetContentDescriber)
}
