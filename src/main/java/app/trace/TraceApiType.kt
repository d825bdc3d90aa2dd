/*
 * Tracing backends a trace descriptor can target; PerformanceTrace2 defaults to Firebase.
 */
package app.trace

enum class TraceApiType {
    Firebase,
    Appsee,
    Unknown,
    Test,
}
