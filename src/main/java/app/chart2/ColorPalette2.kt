package app.chart2

/**
 * The built-in chart palette that a series falls back to when the theme resolves no colour for
 * its position (ChartDataSource).
 */
object ColorPalette2 {
    fun defaultColors(): List<String> = listOf(
        "#0A6FE0", "#E3693F", "#2E9E6B", "#8E55D6", "#D63C70", "#00A3A3", "#C79A1C", "#5A6270",
    )
}
