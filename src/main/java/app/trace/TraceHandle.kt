/*
 * Holds a trace value privately; only code in this module can construct one.
 */
package app.trace

class TraceHandle<PerformanceTraceItem> internal constructor(
    private val trace: PerformanceTraceItem,
)
