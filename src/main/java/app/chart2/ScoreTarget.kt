package app.chart2

/**
 * Represents the target configuration for a Single Score chart.
 */
data class ScoreTarget(
    val startDate: String?,
    val type: String?,
    val value: Float?,
    val gap: Float?,
    val gapPercentage: Float?,
    val color: Int?
)
