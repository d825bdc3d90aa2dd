/*
 * Converts a visualization response into a SingleScore. toSingleScore reads the first result's
 * response and builds the score config from its metadata, the change from the first data row after
 * the header row, and the target from the first target. The score value must be set from that row
 * before the color and empty-state checks read it. Colors come from the injected theme colors,
 * fetched through the provider on each use.
 */
package app.chart2

import theme.ThemeColors
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.ColorRanges
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.Target
import com.zennetec.sdk.rest.models.visualization.Visualization
import app.chart2.Change as TrendChange

/**
 * Maps a [Visualization] to a [SingleScore].
 */
class SingleScoreMapper(
    private val themeColors: javax.inject.Provider<ThemeColors>
) {
    /**
     * Builds the change from the "change" and "changePercent" columns.
     */
    private fun buildChange(
        mandatoryColumnIds: List<String>?,
        datapoint: List<String>,
        metadata: SingleScoreDataMetadata
    ): TrendChange {
        // Column ids come from the header row, and a missing id becomes null so its cell is never
        // read; e.g. headers [value, change] give changeIndex 1 and changePercentIndex null.
        val changeIndex = mandatoryColumnIds
            ?.indexOfFirst { it == "change" }
            ?.takeIf { it != -1 }

        val changePercentIndex = mandatoryColumnIds
            ?.indexOfFirst { it == "changePercent" }
            ?.takeIf { it != -1 }

        val changeValue = changeIndex?.let { datapoint[it] }
        // The percent is read only when a change value exists, so a row with a percent but no
        // change gets neither.
        val changePercent = changePercentIndex?.let { index ->
            changeValue?.let { datapoint[index] }
        }

        // A non-numeric change keeps its text but passes a null value to the indicator color.
        val changeValueFloat = changeValue?.let {
            if (it.toDoubleOrNull() != null) it.toDouble() else null
        }

        return TrendChange(
            trend = TrendChange.TrendDirection.from(metadata.changeArrow),
            color = ChartVisualizationUtils.getIndicatorColor(themeColors.get(), changeValueFloat, metadata.indicatorDirection),
            value = changeValue,
            percent = changePercent
        )
    }

    private fun buildScore(
        metadata: SingleScoreDataMetadata,
        scoreType: String?
    ): ChartItemConfig =
        ChartItemConfig().apply {
            // Without a format the config keeps its defaults, with no dates, aggregation or
            // precision.
            val format = metadata.format ?: return@apply
            // Score dates come from comma-separated metadata; e.g. "a,b" gives two footers, which
            // later select the between-dates label.
            this.footers = ChartVisualizationUtils.formatValues(metadata.scoreDate.split(","), format, false)
            this.headers = ChartVisualizationUtils.formatValues(metadata.previousScoreDate.split(","), format, false)
            this.aggregation = scoreType?.let { ChartItemConfig.Aggregation.fromParValue(it) }
            this.precision = metadata.format?.precision ?: 0
        }

    private fun buildTarget(targetMD: Target, format: Format?): ScoreTarget {
        // The start date falls back to 0 when absent, and stays null when there is no format.
        val startDate = format?.let { ChartVisualizationUtils.formatValue(targetMD.startDate ?: 0.0f, it) }
        val gapVal = targetMD.gap
        val percentage = targetMD.gapPercentage
        val type = targetMD.type
        val value = targetMD.value
        val color = targetMD.color?.defaultColor?.let { ChartVisualizationUtils.parseRgbColor(it) }

        return ScoreTarget(startDate, type, value, gapVal, percentage, color)
    }

    /**
     * A missing value takes the theme default color instead of range resolution.
     */
    private fun resolveColor(
        value: Float?,
        resolvedColors: ResolvedColor?,
        colorConfig: ColorConfigType,
        colorRangesList: List<ColorRanges>?
    ): Int = if (value != null) {
        ChartVisualizationUtils.resolveScoreColor(
            value.toDouble(),
            resolvedColors,
            themeColors.get(),
            colorConfig,
            colorRangesList
        )
    } else {
        themeColors.get().defaultColor
    }

    fun toSingleScore(visualization: Visualization): SingleScore {
        val response = visualization.data?.resultList
            ?.firstOrNull()
            ?.response

        val datapoints = response?.data
        val targets = response?.targets
        val dataSource = response?.metadata?.dataSourceLabel.orEmpty()
        val metadata = response?.metadata as? SingleScoreDataMetadata

        // Properties are required; a visualization without them throws here.
        val properties = visualization.metadata.properties!!
        val title = properties.headerTitle.orEmpty()
        val score = metadata?.let {
            buildScore(metadata = it, scoreType = properties.scoreType)
        } ?: ChartItemConfig()
        // The first data row holds column ids and the second holds values; that row's first cell
        // is the score, set to 0 when it is not a float.
        val change = datapoints
            ?.drop(1)
            ?.firstOrNull()
            ?.let { dataPoints ->
                val value = dataPoints.first().toFloatOrNull()
                score.value = value ?: 0.0f
                val headerIds = datapoints.first()
                metadata?.let { buildChange(headerIds, dataPoints, metadata = it) }
            }
        val target = targets?.firstOrNull()?.let { target ->
            buildTarget(target, format = metadata?.format)
        }
        val showMetricLabel = properties.showMetricLabel == true
        // The empty state shows only for non-indicator charts with showZero explicitly false and a
        // score of exactly 0.
        val shouldShowEmptyState =
            !properties.isIndicator &&
                properties.showZero == false &&
                score.value == 0f
        // Dates show only when enabled and at least one footer exists.
        val shouldShowScoreDate =
            properties.showScoreDate == true && !score.footers.isNullOrEmpty()
        score.color = resolveColor(
            value = score.value,
            resolvedColors = ChartVisualizationUtils.getMetricColor(visualization),
            colorConfig = properties.colorConfig.sourceType,
            colorRangesList = metadata?.colorRanges
        )
        val precision = metadata?.format?.precision ?: 0

        return SingleScore(
            chartTitle = title,
            metricLabel = dataSource,
            score = score,
            change = change,
            target = target,
            shouldShowEmptyState = shouldShowEmptyState,
            shouldShowScoreDate = shouldShowScoreDate,
            shouldShowMetricLabel = showMetricLabel,
            precision = precision
        )
    }
}
