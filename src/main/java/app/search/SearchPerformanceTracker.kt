/*
 * Forwards search timing events to the performance tracker facade. Query start and stop each send
 * a metadata bundle built from the term, while completing or cancelling a search sends a fixed
 * performance trace.
 */
package app.search

import app.injection3.PerformanceTrackerFacade
import app.trace.PerformanceTrace2
import app.trace.TraceMetadataFactory

class SearchPerformanceTracker(private val performanceTraceRepository: PerformanceTrackerFacade) {

    fun startQueryTrace(queryTerm: String) {
        performanceTraceRepository.sendMetadataBundle(
            TraceMetadataFactory.createQueryApiTrace(queryTerm)
        )
    }

    fun stopQueryTrace(queryTerm: String) {
        performanceTraceRepository.sendMetadataBundle(
            TraceMetadataFactory.createQueryTrace(queryTerm)
        )
    }

    fun completeSearchTrace() {
        performanceTraceRepository.sendPerformanceTrace(PerformanceTrace2.DeleteSearchSuggestion)
    }

    fun cancelSearchTrace() {
        performanceTraceRepository.sendPerformanceTrace(PerformanceTrace2.LoadSearchSuggestion)
    }
}
