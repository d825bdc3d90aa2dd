package app.trace

/** A fully-described trace including its type and optional attributes. */
data class TraceMetadataBundle(
    val performanceTrace: PerformanceTrace2,
    val traceAttributes: Map<AttributeKey, String> = emptyMap()
)
