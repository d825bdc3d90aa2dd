/*
 * Holds a single score chart's display data and builds its localized change text from the change
 * value and optional percentage.
 */
package app.chart2

import android.annotation.SuppressLint
import android.content.Context
import app.resources2.R
import com.zennetec.sdk.rest.models.visualization.Format

data class SingleScore(
    val chartTitle: String,
    val metricLabel: String,
    val score: ChartItemConfig,
    val change: Change?,
    val target: ScoreTarget?,
    val shouldShowEmptyState: Boolean,
    val shouldShowScoreDate: Boolean,
    val shouldShowMetricLabel: Boolean,
    val precision: Int
) {
    /**
     * Formats the change value and percentage (if present) with localized strings.
     */
    @SuppressLint("StringFormatInvalid")
    fun getDisplayText(context: Context): String {
        // No change, no text.
        val change = change ?: return ""
        // A change value that is not a float also gives empty text, so a percentage never shows
        // alone.
        val changeValue = change.value?.takeIf { it.toFloatOrNull() != null } ?: return ""

        val valueText = ChartVisualizationUtils.formatWithUnit(context, changeValue.toFloat(), Format(precision = precision)).orEmpty()

        // Without a numeric percentage only the value text returns; the percentage is formatted
        // with one decimal.
        val percentage = change.percent
            ?.takeIf { it.toFloatOrNull() != null }
            ?: return valueText
        val percentageText = ChartVisualizationUtils.formatWithUnit(context, percentage.toFloat(), Format(precision = 1))
        return context.getString(R.string.single_score_value_percentage_text_label, valueText, percentageText)
    }
}
