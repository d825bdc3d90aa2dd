/*
 * Holds one chart item's value, color, aggregation, precision and header and footer text, and
 * turns the value into display text. formatValue picks duration or score formatting by the item's
 * field type, and Aggregation maps a server string to its range and label string resources.
 */
package app.chart2

import android.content.Context
import androidx.annotation.StringRes
import app.chart.DurationFormatter2
import app.resources2.ResourceIds
import com.zennetec.sdk.rest.models.visualization.Format

class ChartItemConfig {
    var value: Float? = null
    var color: Int? = null
    var aggregation: Aggregation? = null
    var precision: Int = 0
    var headers: List<String> = mutableListOf()
    var footers: List<String> = mutableListOf()

    /**
     * A null value formats as zero; duration fields ignore precision, while every other field type
     * combines precision with the item's unit format.
     */
    fun formatValue(visualizationItem: VisualizationUiItem, context: Context): String? {
        return when (visualizationItem.fieldType) {
            FieldType.Duration -> {
                ChartVisualizationUtils.formatDuration(
                    context,
                    (value ?: 0f).toDouble(),
                    DurationFormatter2()
                )
            }

            else -> ScoreTextFormatter.formatValue(
                value = value ?: 0f,
                format = Format(precision, visualizationItem.unitFormat)
            )
        }
    }

    enum class Aggregation(
        val parValue: String,
        @StringRes val rangeStringRes: Int,
        @StringRes val stringRes: Int
    ) {
        LATEST("latest", rangeStringRes = ResourceIds.latestRange, stringRes = ResourceIds.latest),
        SUM("sum", rangeStringRes = ResourceIds.sumRange, stringRes = ResourceIds.sum),
        AVG("avg", rangeStringRes = ResourceIds.avgRange, stringRes = ResourceIds.avg);

        companion object {
            /**
             * Throws NoSuchElementException when no constant has that string.
             */
            fun fromParValue(parValue: String): Aggregation =
                values().first { it.parValue == parValue }
        }
    }
}
