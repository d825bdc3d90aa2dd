package app.chart2

/**
 * Accessibility info for a chart's y-axis range.
 */
data class AccessibilityInfo(
    val yMin: CategoryEntryLabel,
    val yMax: CategoryEntryLabel
)
