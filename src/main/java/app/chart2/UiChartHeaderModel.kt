/*
 * Groups a chart header's card height, empty state and x-axis flag.
 */
package app.chart2

data class UiChartHeaderModel(
    val cardsHeight: Int,
    val emptyStateType: StatusText,
    val showXAxisLabel: Boolean
)
