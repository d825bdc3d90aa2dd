/*
 * Sends start and stop requests for performance traces to the tracer that TraceRouter picks for
 * each trace's API type, and mirrors traces flagged visibleForDebugDrawer into
 * DebugDrawerRepository. A start can take a bare PerformanceTrace with no attributes (sendTrace),
 * or a TraceMetadataBundle whose attribute keys become strings. A bundle goes either through
 * startCustomTrace (sendMetadataBundle, trackApiStart) or through startTrace (sendBundle,
 * trackAll). Stops go through sendPerformanceTrace to stopTrace. Test, Unknown and null types get
 * no tracer, so the tracer call is skipped, but the debug drawer is still updated.
 */
package app.injection3

import app.servicenow.ApiTracker
import app.trace.AttributeKey
import app.trace.PerformanceTrace2 as PerformanceTrace
import app.trace.PerformanceTracer
import app.trace.TraceApiType
import app.trace.TraceMetadataBundle
import app.trace.TraceMetadataFactory
import dagger.Lazy

/**
 * Dagger's Lazy creates the router on the first get() and hands back that same instance on later
 * calls.
 */
class PerformanceTrackerFacade(
    private val performanceTrackerProvider: Lazy<TraceRouter>,
    private val debugDrawerRepository: DebugDrawerRepository
) : ApiTracker {

    fun trackAll(traceRequests: List<TraceMetadataBundle>) {
        traceRequests.forEach { sendBundle(it) }
    }

    override fun trackApiStart(name: String, attributes: Map<AttributeKey, String>) {
        val bundle = TraceMetadataFactory.createApiTrace(name, attributes)
        sendMetadataBundle(bundle)
    }

    /**
     * Builds a fresh ApiTrace from the name alone; tracers such as FirebaseTracker find the
     * running trace by name, so this name must match the one the trace was started with.
     */
    override fun trackApiStop(name: String) {
        val trace = PerformanceTrace.ApiTrace(name)
        sendPerformanceTrace(trace)
    }

    fun getFirebaseTracker(): PerformanceTracer? {
        return performanceTrackerProvider.get().getTracker(TraceApiType.Firebase)
    }

    fun sendTrace(trace: PerformanceTrace) {
        // The same debug-drawer step follows in each start method, so drawer entries appear even
        // when no tracer handles the type.
        if (performanceTrackerProvider.get() == null) return
        val attributes = emptyMap<String, String>()
        val tracer = performanceTrackerProvider.get().getTracker(trace.apiType)
        tracer?.startCustomTrace(trace.name, attributes)
        if (trace.visibleForDebugDrawer) {
            debugDrawerRepository.onTraceStarted(trace.name, attributes)
        }
    }

    fun sendMetadataBundle(traceMetadataBundle: TraceMetadataBundle) {
        if (performanceTrackerProvider.get() == null) return
        traceMetadataBundle.performanceTrace.let { trace ->
            val typeAttributes = traceMetadataBundle.traceAttributes.map { it.key.name to it.value }
            val attributes = typeAttributes.toMap()
            val tracer = performanceTrackerProvider.get().getTracker(trace.apiType)
            tracer?.startCustomTrace(trace.name, attributes)
            if (trace.visibleForDebugDrawer) {
                debugDrawerRepository.onTraceStarted(trace.name, attributes)
            }
        }
    }

    fun sendBundle(bundle: TraceMetadataBundle) {
        if (performanceTrackerProvider.get() == null) return
        bundle.performanceTrace.let { trace ->
            val typeAttributes = bundle.traceAttributes.map { it.key.name to it.value }
            val attributes = typeAttributes.toMap()
            val tracer = performanceTrackerProvider.get().getTracker(trace.apiType)
            // Unlike sendMetadataBundle, this goes through startTrace, and the handle it returns
            // is not kept.
            tracer?.startTrace(trace, attributes)
            if (trace.visibleForDebugDrawer) {
                debugDrawerRepository.onTraceStarted(trace.name, attributes)
            }
        }
    }

    fun sendPerformanceTrace(performanceTrace: PerformanceTrace) {
        if (performanceTrackerProvider.get() == null) return
        val tracer = performanceTrackerProvider.get().getTracker(performanceTrace.apiType)
        tracer?.stopTrace(performanceTrace)
        if (performanceTrace.visibleForDebugDrawer) {
            debugDrawerRepository.onTraceStopped(performanceTrace.name)
        }
    }
}
