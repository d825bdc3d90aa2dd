package app.chart2

/** The chart data sources' metadata is NowMetadata (same constructor), named here as they name it. */
typealias ChartDataDetails = NowMetadata
