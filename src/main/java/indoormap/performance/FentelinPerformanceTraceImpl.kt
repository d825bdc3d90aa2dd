/*
 * Logs each fentelin metric step and forwards it to the performance tracker. Starting a step sends
 * its trace through sendTrace, and stopping it sends the same trace through sendPerformanceTrace.
 */
package indoormap.performance

import app.injection3.PerformanceTrackerFacade
import logging.Logger

class FentelinPerformanceTraceImpl(
    private val performanceTraceRepository: PerformanceTrackerFacade
) : FentelinPerformanceTracker {

    override fun stopTrace(metric: FentelinPerformanceMetric) {
        // Both log lines carry the trace name, so the start and stop entries for one metric can be
        // matched in the log.
        Logger.instance.log("MapFentelinPerformanceTrace STOP- Event | ${metric.eventName.name}")
        performanceTraceRepository.sendPerformanceTrace(performanceTrace = metric.eventName)
    }

    override fun startTrace(metric: FentelinPerformanceMetric) {
        Logger.instance.log("MapFentelinPerformanceTrace START- Event | ${metric.eventName.name}")
        performanceTraceRepository.sendTrace(trace = metric.eventName)
    }
}
