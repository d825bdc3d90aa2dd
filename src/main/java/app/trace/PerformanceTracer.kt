/*
 * Contract for starting traces by PerformanceTrace2 descriptor or by free-form name, stopping
 * descriptor traces, and setting the user ID.
 */
package app.trace

interface PerformanceTracer {
    fun startTrace(
        traceRequest: PerformanceTrace2,
        attributes: Map<String, String>,
    ): TraceHandle<Any>?

    fun startCustomTrace(
        name: String,
        attributes: Map<String, String> = emptyMap(),
    )

    fun stopTrace(traceRequest: PerformanceTrace2)

    fun setUserId(userId: String)
}
