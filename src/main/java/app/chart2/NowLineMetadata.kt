/*
 * Adds to the shared chart metadata a map from each x value to its time text, and includes that
 * map in equality, hashing and the printed form.
 */
package app.chart2

import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * Line chart metadata with the time text for each x value.
 */
open class NowLineMetadata internal constructor(
    val xValueMapToTime: Map<Float, String>,
    xValues: List<String>?,
    label: String?,
    format: Format?,
    yAxisTitle: String?,
    xAxisTitle: String?,
    categories: List<ChartCategory>,
    fieldType: FieldType?,
    chartTitle: String,
    visualizationType: VisualizationType
): NowMetadata(
    xValues = xValues,
    label = label,
    format = format,
    yAxisTitle = yAxisTitle,
    xAxisTitle = xAxisTitle,
    categories = categories,
    fieldType = fieldType,
    chartTitle = chartTitle,
    visualizationType = visualizationType
) {
    /**
     * The class check means a NowLineMetadata never equals a plain NowMetadata, even when the base
     * fields match. The base fields are compared first, then the map.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as NowLineMetadata

        return xValueMapToTime == other.xValueMapToTime
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + xValueMapToTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "NowLineMetadata(xValueMapToTime=$xValueMapToTime), subclass of ${super.toString()}"
    }
}
