/*
 * Holds the chart's x values, axis titles, label, format, field type, categories, chart title and
 * visualization type. It provides value equality over all nine properties, which NowLineMetadata
 * builds on.
 */
package app.chart2

import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * Basic chart metadata. NowLineMetadata extends it.
 */
open class NowMetadata internal constructor(
    val xValues: List<String>?,
    val label: String?,
    val format: Format?,
    val yAxisTitle: String?,
    val xAxisTitle: String?,
    val fieldType: FieldType?,
    val categories: List<ChartCategory>,
    val chartTitle: String,
    val visualizationType: VisualizationType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is check keeps equals symmetric with the
        // subclass, so a NowMetadata and a NowLineMetadata are never equal.
        if (javaClass != other?.javaClass) return false

        other as NowMetadata

        if (xValues != other.xValues) return false
        if (label != other.label) return false
        if (format != other.format) return false
        if (yAxisTitle != other.yAxisTitle) return false
        if (xAxisTitle != other.xAxisTitle) return false
        if (fieldType != other.fieldType) return false
        if (categories != other.categories) return false
        if (chartTitle != other.chartTitle) return false
        if (visualizationType != other.visualizationType) return false

        return true
    }

    /**
     * Combines the same nine properties as equals with the usual 31 multiplier, so equal objects
     * hash alike; null properties hash as 0.
     */
    override fun hashCode(): Int {
        var result = xValues.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + yAxisTitle.hashCode()
        result = 31 * result + xAxisTitle.hashCode()
        result = 31 * result + fieldType.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + chartTitle.hashCode()
        result = 31 * result + visualizationType.hashCode()
        return result
    }

    override fun toString(): String {
        return "NowMetadata(xValues=$xValues, label=$label, format=$format, yAxisTitle=$yAxisTitle, " +
                "xAxisTitle=$xAxisTitle, fieldType=$fieldType, categories=$categories, " +
                "chartTitle='$chartTitle', visualizationType=$visualizationType)"
    }
}
