/*
 * Extends the shared chart data details with three pie-only switches: showing the total value,
 * drawing a centre hole and showing the metric label. Two instances are equal only when they have
 * the same runtime class, super.equals accepts the base details and all three switches match.
 * hashCode folds the three flags into the base hash with the usual multiplier of 31, so equal
 * instances also hash alike.
 */
package app.chart2

import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType

class PieChartMetadata(
    val showTotalValue: Boolean,
    val isDrawHoleEnabled: Boolean,
    val showMetricLabel: Boolean,
    xValues: List<String>?,
    label: String?,
    format: Format?,
    yAxisTitle: String?,
    xAxisTitle: String?,
    categories: List<ChartCategory>,
    fieldType: FieldType?,
    chartTitle: String,
    visualizationType: VisualizationType,
) : ChartDataDetails(
    xValues,
    label,
    format,
    yAxisTitle,
    xAxisTitle,
    fieldType,
    categories,
    chartTitle,
    visualizationType,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so an instance of a subclass or of the base class
        // never equals this one, even when its fields match.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        // The cast cannot fail because the class check above has already passed.
        other as PieChartMetadata

        if (showTotalValue != other.showTotalValue) return false
        if (isDrawHoleEnabled != other.isDrawHoleEnabled) return false
        return showMetricLabel == other.showMetricLabel
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + showTotalValue.hashCode()
        result = 31 * result + isDrawHoleEnabled.hashCode()
        result = 31 * result + showMetricLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "NowPieMetadata(showTotalValue=$showTotalValue, isDrawHoleEnabled=$isDrawHoleEnabled, " +
            "showMetricLabel=$showMetricLabel), subclass of ${super.toString()}"
    }
}
