/*
 * Read-only display text that a chart implementation supplies for its labels and messages.
 */
package app.chart2

interface ChartStrings {
    val title: String

    val subtitle: String

    val footer: String

    val emptyMessage: String

    val errorMessage: String
}
