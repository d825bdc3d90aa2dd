/*
 * Turns chart axis values into label text by passing each value and one stored Format to
 * ChartVisualizationUtils.formatValue. Equality and hashing depend only on that Format, so
 * formatters built from equal formats compare equal.
 */
package app.chart2

import com.github.mikephil.charting.components.AxisBase
import com.zennetec.sdk.rest.models.visualization.Format
import com.github.mikephil.charting.formatter.ValueFormatter as f

class FormatValueFormatter(
    val format: Format,
) : f() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FormatValueFormatter) return false

        if (format != other.format) return false

        return true
    }

    override fun hashCode(): Int {
        return format.hashCode()
    }

    override fun toString(): String {
        return "NowValueFormatter(format=$format)"
    }

    /**
     * The axis argument is ignored; only the value and the stored format decide the label.
     */
    override fun getAxisLabel(
        value: Float,
        axis: AxisBase?,
    ): String {
        return ChartVisualizationUtils.formatValue(
            value = value,
            format = format,
        )
    }
}
