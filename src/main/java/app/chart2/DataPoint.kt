package app.chart2

/**
 * A DataPoint is a value associated with exactly one category (and one series).
 */
class DataPoint(
    val seriesIndex: Int,
    val category: ChartCategory2?,
    val categoryIndex: Int,
    val valueIndex: Int
)
