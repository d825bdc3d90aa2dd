package app.chart2

import android.content.Context
import app.chart.BarRangeHelper
import app.resources2.R
import theme.ThemeColors
import com.zennetec.sdk.rest.models.visualization.ColorRanges
import com.zennetec.sdk.rest.models.visualization.Format
import java.math.BigDecimal
import java.util.Calendar

object ScoreTextFormatter {

    /**
     * Remove current year from a formatted date string.
     */
    private fun String.stripCurrentYear(): String = replace(
        oldValue = Calendar.getInstance().get(Calendar.YEAR).toString(),
        newValue = ""
    )


    /**
     * The formatted value, including the unit specified in
     * the specified [Format]. This strips any
     * trailing zeros in value.
     *
     * Returns null when [format] has no unit format.
     */
    fun formatValue(value: Float, format: Format?): String? {
        val stripped = BigDecimal(value.toDouble()).stripTrailingZeros()
        // This replaces the "{0}" placeholder with the number formatted to format.precision, e.g.
        // "{0}%" becomes that number followed by %.
        return format?.unitFormat?.replace(
            oldValue = "{0}",
            newValue = BarRangeHelper.formatDecimal(stripped.toDouble(), format.precision ?: 0)
        )
    }

    /**
     * Describes the score dates of [singleScore]: empty when score dates are hidden,
     * null when there are no score dates.
     */
    fun getScoreDescription(singleScore: SingleScore, res: Context): String? {
        val scoreDates = singleScore.score.footers
        return when {
            // Hidden dates give an empty string, which differs from the null returned when there
            // are no score dates.
            !singleScore.shouldShowScoreDate -> ""
            scoreDates != null -> describeScoreDates(
                scoreDates, singleScore.score.aggregation, res = res
            )
            else -> null
        }
    }

    /**
     * Describe the specified dates, with the current year stripped from each.
     *
     * - If there is exactly one date, the single date label is used.
     * - If there are multiple dates, the range label is used with the
     *   first and the last date.
     * - If there are no dates, we will return the empty string.
     */
    fun describeDates(dates: List<String>, res: Context): String = when {
        // stripCurrentYear removes every occurrence of the current year's digits, so any
        // separators around the year stay in the text.
        dates.size == 1 -> res.getString(
            R.string.canvas_on_specified_date_label,
            dates.first().stripCurrentYear()
        )
        // Only the first and last dates are used; any dates in between are ignored.
        dates.size > 1 -> res.getString(
            R.string.canvas_between_two_dates_label,
            dates.first().stripCurrentYear(),
            dates.last().stripCurrentYear()
        )
        else -> ""
    }

    /**
     * Describe the specified dates, using the label of the given [ChartItemConfig.Aggregation] when present.
     * Returns null when there are no dates.
     */
    fun describeScoreDates(scoreDates: List<String>?, scoreType: ChartItemConfig.Aggregation?, res: Context): String? {
        // Null dates give null, while an empty list gives an empty string.
        return when {
            scoreDates == null -> null
            // When present, the aggregation's label is used both for a single date and for a
            // range, so it receives either one or two date arguments.
            scoreDates.size == 1 -> res.getString(
                scoreType?.stringRes ?: R.string.score_on_date_label,
                scoreDates.first().stripCurrentYear()
            )
            scoreDates.size > 1 -> {
                res.getString(
                    scoreType?.stringRes ?: R.string.score_between_dates_label,
                    scoreDates.first().stripCurrentYear(),
                    scoreDates.last().stripCurrentYear()
                )
            }
            else -> ""
        }
    }

    /**
     * Color of the first range containing [value], or the default color of [themeColors].
     */
    fun List<ColorRanges>.colorForValue(value: Float, themeColors: ThemeColors): Int {
        val defaultColor = themeColors.defaultColor
        // Bounds are inclusive and a missing bound counts as 0; when ranges overlap, the first
        // match wins.
        val range = firstOrNull { ranges ->
            value >= (ranges.rangeMin ?: 0.0f) && value <= (ranges.rangeMax ?: 0.0f)
        }
        // If the matched range's color resolves to null, the default color is used instead.
        return range
            ?.let { ThemeColorResolver.resolveThemeColor(themeColors, it.themeableColor?.cssCustomProperty) }
            ?: defaultColor
    }
}
