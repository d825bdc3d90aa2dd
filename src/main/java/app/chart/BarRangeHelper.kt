package app.chart

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import app.chart2.ChartVisualizationUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.highlight.Highlight
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry
import com.zennetec.sdk.rest.models.clp.chart.Direction
import com.zennetec.sdk.rest.models.clp.chart.time.FormattersConfig
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import theme.ThemeColors
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Helpers shared by the chart renderers, markers and cards: paints, stack ranges, value formats
 * and change colours.
 */
object BarRangeHelper {

    /**
     * Returns [text] unchanged when it fits in [width] pixels with [paint], else cut to fit with an
     * ellipsis at its end.
     */
    @JvmStatic
    fun truncateToWidth(paint: TextPaint, width: Float, text: String): String =
        TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END).toString()

    /** An anti-aliased stroke paint of [strokeWidth] pixels, in [color] when one is given. */
    @JvmStatic
    fun createPaint(strokeWidth: Float, color: Int?): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            this.strokeWidth = strokeWidth
            color?.let { this.color = it }
        }

    /** The stack range of [entry] that [highlight] touches. */
    @JvmStatic
    fun getRangeIndex(entry: BarEntry, highlight: Highlight): Int = highlight.stackIndex

    /** How a report's values are written. */
    @JvmStatic
    fun getValueFormat(report: TimeSeriesReportModel): FormattersConfig? = report.formattersConfig

    /** [score] with [precision] decimal places. */
    @JvmStatic
    fun formatDecimal(score: Double, precision: Int): String =
        String.format(Locale.getDefault(), "%.${precision.coerceAtLeast(0)}f", score)

    /** [value] with [precision] decimal places. */
    @JvmStatic
    fun formatValue(value: Float, precision: Int): String = formatDecimal(value.toDouble(), precision)

    /**
     * [value] shortened with a K, M or B suffix from a thousand on (1500 gives "1.5K"), else with
     * [precision] decimal places (none when null).
     */
    @JvmStatic
    fun formatCompactValue(value: Float, context: Context, precision: Int?): String {
        val magnitude = abs(value)
        return when {
            magnitude >= 1_000_000_000f -> compact(value / 1_000_000_000f, "B")
            magnitude >= 1_000_000f -> compact(value / 1_000_000f, "M")
            magnitude >= 1_000f -> compact(value / 1_000f, "K")
            else -> formatValue(value, precision ?: 0)
        }
    }

    private fun compact(value: Float, suffix: String): String =
        (if (value % 1f == 0f) formatValue(value, 0) else formatValue(value, 1)) + suffix

    /**
     * An axis label for [value]: a duration when the values are durations, else the compact value
     * in the unit format ("{0}" stands for the value).
     */
    @JvmStatic
    fun formatAxisValue(value: Float, context: Context, format: FormattersConfig?): String {
        if (format?.yAxisDuration == true) return ShortDurationFormatter().format(value.toLong(), context)
        val compact = formatCompactValue(value, context, null)
        return format?.unitFormat?.replace("{0}", compact) ?: compact
    }

    /**
     * [value] of [report] as its tooltip or header shows it: a duration written by
     * [durationFormatter] when the report's values are durations, else the number in the unit
     * format ("{0}" stands for the value).
     */
    @JvmStatic
    fun formatValue(
        context: Context,
        report: TimeSeriesReportModel,
        value: Double,
        durationFormatter: DurationFormatter,
    ): String {
        val format = report.formattersConfig
        if (format?.yAxisDuration == true) return durationFormatter.format(value.toLong(), context)
        val number = NumberFormat.getInstance().format(value)
        return format?.unitFormat?.replace("{0}", number) ?: number
    }

    /**
     * A latest score's value as its header shows it (PaScoreChart): written by [durationFormatter] when the
     * score's values are durations, else the number in the unit format, as [formatValue] writes a report's.
     */
    @JvmStatic
    fun formatScore(
        context: Context,
        report: com.zennetec.sdk.rest.models.clp.chart.score.LatestScoreModel,
        value: Double,
        durationFormatter: DurationFormatter,
    ): String {
        val format = report.formattersConfig
        if (format?.yAxisDuration == true) return durationFormatter.format(value.toLong(), context)
        val number = NumberFormat.getInstance().format(value)
        return format?.unitFormat?.replace("{0}", number) ?: number
    }

    /**
     * A score's change, gap or axis value (PaScoreChart): grouped in the device's locale with exactly
     * [decimalPrecision] decimals, sign kept, e.g. 1234.5 at 1 gives "1,234.5".
     */
    @JvmStatic
    fun formatChange(value: Double, context: Context, decimalPrecision: Int): String =
        NumberFormat.getNumberInstance(context.resources.configuration.locales[0]).apply {
            minimumFractionDigits = decimalPrecision.coerceAtLeast(0)
            maximumFractionDigits = decimalPrecision.coerceAtLeast(0)
        }.format(value)

    /** An axis label for [value] of [report], durations written by [durationFormatter]. */
    @JvmStatic
    fun formatAxisValue(
        context: Context,
        report: TimeSeriesReportModel,
        value: Float,
        durationFormatter: DurationFormatter,
    ): String {
        val format = report.formattersConfig
        if (format?.yAxisDuration == true) return durationFormatter.format(value.toLong(), context)
        return formatAxisValue(value, context, format)
    }

    /**
     * The colour of a score's change: positive when it moves the good way, negative when it moves
     * the other, black when it doesn't move or has no good direction.
     */
    @JvmStatic
    fun getChangeColor(themeColors: ThemeColors, change: Double, direction: Direction?): Int =
        when {
            change == 0.0 || direction == null || direction == Direction.None -> Color.BLACK
            (change > 0) == (direction == Direction.Maximize) -> themeColors.positiveColor
            else -> themeColors.negativeColor
        }

    /**
     * While a gesture runs on [chart] ([enabled] false, from its start to its end) the views
     * around it (the page's scroll, swipe refresh) take none of its touches; [enabled] true gives
     * them back.
     */
    @JvmStatic
    fun setGesturesEnabled(chart: View, enabled: Boolean) {
        chart.parent?.requestDisallowInterceptTouchEvent(!enabled)
    }

    /** The destination document's field that takes a list URL (its first relative URL field), as for a visualization. */
    @JvmStatic
    fun getParamFieldKey(paramFields: List<ParamFieldModel>?): String? =
        ChartVisualizationUtils.findRelativeUrlFieldId(paramFields.orEmpty())

    /**
     * The list URL of [report]'s records at [entry] for the field [fieldKey]. A chart report
     * carries no list URL nor query (see openRedirection), so there is none: the redirection keeps its param.
     */
    @JvmStatic
    fun buildStringParamValue(fieldKey: String, report: ChartReportModel?, entry: DataSeriesEntry?): StringParamValue? = null
}
