/*
 * Four header styles, each carrying a fixed integer value.
 */
package app.chart2

enum class HeaderStyle(val value: Int) {
    NUMERIC_HEADER(1),
    LONG_HEADER_WITH_SUBTITLE(2),
    DURATION_HEADER(3),
    PA(4)
}
