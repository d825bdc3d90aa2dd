package app.chart2

/**
 * Field type kept in the chart metadata.
 */
enum class FieldType(val asString: String) {
    Duration("glide_duration"),
    TIMESTAMP("timestamp"),
    /**
     * Numeric has an empty asString, unlike the other two constants.
     */
    Numeric("")
}
