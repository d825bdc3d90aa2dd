package app.chart2

/**
 * A DataPoint is a value of one series, with its category when the row has one (a plain x/value
 * row has none).
 */
class DataPoint(
    val seriesIndex: Int,
    val category: ChartCategory2?,
    val categoryIndex: Int,
    val valueIndex: Int
)
