/*
 * Two labelling choices, SeriesName and Index, with no behavior of their own.
 */
package app.chart

enum class LabelMode {
    SeriesName,
    Index,
}
