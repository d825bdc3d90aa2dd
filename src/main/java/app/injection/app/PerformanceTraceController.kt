package app.injection.app

import app.injection3.PerformanceTrackerFacade
import app.trace.PerformanceTrace2 as PerformanceTrace

/**
 * Times the parameter screen from the fragment's start until its template adapter has bound the
 * first page.
 */
class PerformanceTraceController(private val performanceTracker: PerformanceTrackerFacade) {

    fun startTrace() {
        performanceTracker.sendTrace(PerformanceTrace.LoadParamScreen)
    }

    fun stopTrace() {
        performanceTracker.sendPerformanceTrace(PerformanceTrace.LoadParamScreen)
    }
}
