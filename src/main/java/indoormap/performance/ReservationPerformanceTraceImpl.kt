/*
 * Logs each reservation map metric step and forwards it to the performance tracker. Start goes
 * through sendTrace and stop through sendPerformanceTrace, both keyed by the metric's eventName.
 * Starting with parameters takes a third route: a trace wrapped with metadata is sent as a bundle.
 */
package indoormap.performance

import app.injection3.PerformanceTrackerFacade
import app.trace.ScreenTrace
import app.trace.TraceMetadataFactory
import app.ui.bottomsheet.BottomSheetContentDescriber
import logging.Logger

class ReservationPerformanceTraceImpl(
    private val performanceTraceRepository: PerformanceTrackerFacade
) : ReservationPerformanceTracker {

    override fun startTrace(metric: ReservationPerformanceMetric) {
        Logger.instance.log("MapReservationsPerformanceTrace START- Event | ${metric.eventName.name}")
        performanceTraceRepository.sendTrace(trace = metric.eventName)
    }

    override fun stopTrace(metric: ReservationPerformanceMetric) {
        Logger.instance.log("MapReservationsPerformanceTrace STOP- Event | ${metric.eventName.name}")
        performanceTraceRepository.sendPerformanceTrace(performanceTrace = metric.eventName)
    }

    override fun startTraceWithParameters(
        metric: ReservationPerformanceMetric,
        parameters: BottomSheetContentDescriber
    ) {
        Logger.instance.log("MapReservationsPerformanceTrace START- Event with parameters | ${metric.eventName.name}")
        // TraceMetadataFactory wraps the custom map screen-load trace with an empty metadata map.
        // The result goes out through sendBundle rather than sendTrace.
        val trace = TraceMetadataFactory.wrapTrace(
            ScreenTrace.CustomMapScreenLoad,
            emptyMap()
        )
        performanceTraceRepository.sendBundle(trace)
    }
}
