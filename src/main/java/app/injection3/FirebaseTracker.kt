/*
 * Wraps Firebase Performance as a PerformanceTracer that keeps one running Trace per trace name.
 * startCustomTrace, or startTrace, which calls it, builds a Firebase trace and tags it with the
 * caller's attributes plus host, version and platform attributes. It then starts the trace and
 * stores it with a wall-clock start time in two maps keyed by name. stopCustomTrace, or stopTrace,
 * looks the name up, logs the elapsed milliseconds, stops the trace and drops both entries, so
 * each stop must use the same name as its start.
 */
package app.injection3

import android.content.res.Resources
import app.accessibility4.UrlHostResolver
import logging.CrashLogger
import app.resources2.R
import app.servicenow.ReleaseCodename
import app.trace.PerformanceTrace2 as PerformanceTrace
import app.trace.PerformanceTracer
import app.trace.TraceHandle
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.FirebasePerformance as e
import javax.inject.Provider
import timber.log.Timber

class FirebaseTracker(
    private val firebasePerformance: e,
    private val environmentUrlProvider: Provider<String>,
    private val urlUtils: UrlHostResolver,
    private val resources: Resources,
    private val apiVersionProvider: Provider<ReleaseCodename>
) : PerformanceTracer {
    /**
     * Keyed by trace name, so starting a name again before stopping it replaces the stored trace,
     * and only the newer one can then be stopped.
     */
    private val traces = mutableMapOf<String, Trace>()
    private val startTimes = mutableMapOf<String, Long>()

    /**
     * Attributes added to every trace sent to firebase for analytics use. These attributes tell us
     * what instance the traces are being sent from, and what platform is being traced. The API
     * version attribute is read at runtime.
     */
    private fun buildAttributes(): Map<String, String> {
        // Read on each call, so the host follows the current environment URL; a null host still
        // produces "host:|v:" followed by the codename's attribute name.
        val host = urlUtils.resolveHost(environmentUrlProvider.get())
        return mapOf(
            "instance_details" to "host:${host.orEmpty()}|v:${apiVersionProvider.get().performanceAttributeName}",
            "app_type" to resources.getString(R.string.attribute_platform_android)
        )
    }

    override fun startCustomTrace(traceName: String, attributes: Map<String, String>) {
        val existingAttributes = attributes.toMutableMap()
        // The built attributes are added last, so they overwrite any caller attribute named
        // instance_details or app_type.
        existingAttributes.putAll(buildAttributes())

        val trace = firebasePerformance.newTrace(traceName)
        existingAttributes.forEach { (key, value) ->
            trace.putAttribute(key, value)
        }
        traces[traceName] = trace
        traces[traceName]?.start()
        // Used only for the debug log on stop, e.g. started at 1000 and stopped at 1450 logs
        // time:450.
        startTimes[traceName] = System.currentTimeMillis()
    }

    override fun startTrace(traceRequest: PerformanceTrace, attributes: Map<String, String>): TraceHandle<Any> {
        startCustomTrace(traceRequest.name, attributes)
        return TraceHandle(traceRequest)
    }

    fun stopCustomTrace(traceName: String) {
        // An exception while stopping is caught and sent to CrashLogger, so it never reaches the
        // caller; a name that was never started logs nothing, and its removals do nothing.
        try {
            val startTime = startTimes[traceName]
            if (startTime != null) {
                Timber.d("FIREBASE PERFORMANCE TRACE TIME $traceName - time:${System.currentTimeMillis() - startTime}")
            }
            startTimes.remove(traceName)
            traces[traceName]?.stop()
            traces.remove(traceName)
        } catch (ex: Exception) {
            CrashLogger.logException(ex, "Failed to stop custom trace: $traceName")
        }
    }

    override fun stopTrace(trace: PerformanceTrace) {
        stopCustomTrace(trace.name)
    }

    /** Firebase traces carry no user. */
    override fun setUserId(userId: String) {
    }
}
