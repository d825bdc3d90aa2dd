/*
 * Turns chart visualizations into navigation targets, analytics events, display strings and colors
 * for the chart screens. A tap goes through applyRedirection, which may attach a list URL built by
 * buildInternalUrl or buildListUrl as the redirection's param, then passes the redirection to the
 * ActionHandler and logs a preview event. The URL builders join per-result base queries with
 * group-by or time-bucket element queries, using "^" as the separator. The remaining functions are
 * stateless helpers that format values with a Format, resolve score and indicator colors from
 * rules and theme colors, read labels from metadata, and build accessibility min/max maps from
 * MPAndroidChart data sets.
 */
package app.chart2

import adapters.ActionHandler
import android.content.Context
import android.graphics.Color
import app.chart.BarRangeHelper
import app.chart.DurationFormatter
import app.chart.LongDurationFormatter
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.PieDataSet
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.analytics.AnalyticsEventTracker
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.SeriesFrequency
import com.zennetec.sdk.rest.models.clp.sections.BaseAlpChartSectionModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.ColorRanges
import com.zennetec.sdk.rest.models.visualization.DataSource
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.IndicatorDirection
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.ResolvedColorRule
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import java.util.Locale
import logging.Logger
import resources.R
import theme.ThemeColors
import app.accessibility4.ViewUtils
import app.accessibility4.getColorCompat

/**
 * Holds no state; every function works only on its arguments, so calls can be made in any order.
 */
object ChartVisualizationUtils {

    /**
     * Wraps the first data source's list URL as a string param under the given field id.
     */
    private fun buildParamValue(fieldId: String, metadata: VisualizationMetadata): StringParamValue {
        return StringParamValue(fieldId, value = buildInternalUrl(metadata))
    }

    /**
     * Used when a visualization is tapped. The redirection is passed to onRedirect whether or not
     * it is null or of another type, and the preview event is always sent afterwards.
     */
    fun applyRedirection(
        visualization: VisualizationUiItem,
        actionModelListener: ActionHandler,
        documentRepository: DocumentRepository,
        chartOrientation: String = BaseAlpChartSectionModel.Orientation.VERTICAL.displayValue,
    ) {
        val redirection = visualization.chartMetadata.redirection
        // Only a redirection to a document can carry a param, and only when that document declares
        // a relative-URL param field.
        if (redirection != null && redirection.type == Redirection.RedirectionType.TO_DOCUMENT) {
            val model = documentRepository.getDocumentMetadata(redirection.destinationDocumentId)
            if (model != null) {
                val fieldId = findRelativeUrlFieldId(model.paramFields.orEmpty())
                if (fieldId != null) {
                    // Mutates the redirection object held by the chart metadata, so the param
                    // stays on it for later taps too.
                    redirection.param = buildParamValue(fieldId, visualization.metadata)
                }
            }
        }
        actionModelListener.onRedirect(redirection)
        sendChartPreviewEvent(visualization, actionModelListener, chartOrientation)
    }

    private fun sendChartPreviewEvent(
        visualization: VisualizationUiItem,
        actionModelListener: ActionHandler,
        chartOrientation: String
    ) {
        // Builds the attribute map for the chart-preview analytics event and hands it to the
        // listener.
        val event = AnalyticsEventTracker.AnalyticsEvent.DATA_VISUALIZATION_CHART_PREVIEW.eventString
        val keyVisualizationType = AnalyticsEventTracker.EventKey.DATA_VISUALIZATION_TYPE.keyString
        val keyVisualizationTitle =
            AnalyticsEventTracker.EventKey.DATA_VISUALIZATION_TITLE.keyString
        val keyVisualizationOrientation =
            AnalyticsEventTracker.EventKey.DATA_VISUALIZATION_SECTION_ORIENTATION.keyString
        val keyDataSourceType = AnalyticsEventTracker.EventKey.DATA_SOURCE_TYPE.keyString

        val eventAttributes = HashMap<String, Any?>()
        // An empty or missing title is reported as "NA" rather than an empty string.
        eventAttributes[keyVisualizationTitle] = visualization.headerTitle?.takeIf { it.isNotEmpty() } ?: "NA"
        eventAttributes[keyVisualizationType] =
            VisualizationType.getSerializedName(visualization.visualizationType)
        eventAttributes[keyVisualizationOrientation] = chartOrientation
        // Reads "sourceType" from the first data source as raw JSON, and falls back to "NA" when
        // any step of the chain is null.
        eventAttributes[keyDataSourceType] =
            visualization.metadata.properties?.dataSources?.get(0)?.asJsonObject?.get("sourceType")?.asString
                ?: "NA"

        actionModelListener.onEvent(event, eventAttributes)
    }

    /**
     * Collects the drill-down queries of group-by elements whose id equals the entry's title or
     * field label. For example, matches carrying "a=1" in one group and "b=2" in another give
     * "a=1^b=2".
     */
    private fun buildGroupByQuery(
        visMetadata: VisualizationDataMetadata,
        entryInfo: ChartFieldConfig
    ): String {
        var queryStr = ""
        if (visMetadata.groupBy.isNotEmpty()) {
            visMetadata.groupBy.forEach { groupBy ->
                val elements = groupBy.elements
                if (!elements.isNullOrEmpty()) {
                    // Only the first matching element of each group contributes to the query
                    for (element in elements) {
                        if (element.id == entryInfo.title
                            || element.id == entryInfo.fieldLabel
                        ) {
                            // The first piece is added without a separator, and each later piece
                            // is prefixed with "^". A missing eventData query still adds an empty
                            // piece, and therefore a "^".
                            queryStr += if (queryStr.isEmpty()) {
                                element.eventData?.query ?: ""
                            } else {
                                "^${element.eventData?.query ?: ""}"
                            }
                            break
                        }
                    }
                }
            }
        }
        return queryStr
    }

    /**
     * Produces "<table>_list.do", adding "?sysparm_query=<filter>" when the first data source has
     * a filter query; for example, table "orders" with filter "active=true" gives
     * "orders_list.do?sysparm_query=active=true".
     */
    @Suppress("SameParameterValue")
    private fun buildInternalUrl(metadata: VisualizationMetadata): String {
        val dataSources =
            metadata.properties?.dataSources?.let { dataSources ->
                val dataSourceJson = dataSources.first()
                // The data source is held as raw JSON and parsed into DataSource with Gson on
                // every call.
                val dataSource = Gson().fromJson(dataSourceJson, DataSource::class.java)
                val tableOrViewName = dataSource.tableOrViewName
                val sourceFilter = dataSource.filterQuery
                val result =
                    tableOrViewName?.let {
                        if (sourceFilter != null) "${it}_list.do?sysparm_query=${sourceFilter}" else "${it}_list.do"
                    } ?: ""
                Logger.log("${::buildInternalUrl.name} >> result: $result")
                result
            }

        // Returns an empty string when the metadata has no data sources or no table name.
        return dataSources ?: ""
    }

    /**
     * Without an entry, falls back to the whole visualization's URL. With an entry, builds a
     * drill-down URL for the tapped point from the result metadata and the chart type.
     */
    private fun buildListUrl(visualization: Visualization?, entryInfo: ChartFieldConfig?): String {
        entryInfo ?: return visualization?.let { visualization ->
            buildInternalUrl(visualization.metadata)
        } ?: ""

        val queryParam = visualization?.let {
            var queryStr = ""

            // queryStr is reassigned for each result item, so the URL holds the base query of the
            // last result plus that item's entry query.
            visualization.data?.resultList?.forEach { resultItem ->
                val visMetadata = resultItem.response.metadata as VisualizationDataMetadata

                // A non-empty base query gets a trailing "^" so the entry query can be appended
                // directly; for example, "state=1" becomes "state=1^".
                queryStr = visMetadata.eventData?.query.let { query ->
                    if (query?.isNotEmpty() == true) "$query^" else query ?: ""
                }

                // Bar and circular charts match entries by category, while line, spline and step
                // charts match by series caption and time bucket. Every other type adds nothing.
                val query = when (visualization.type) {
                    VisualizationType.VERTICAL_BAR,
                    VisualizationType.DONUT,
                    VisualizationType.PIE -> buildGroupByQuery(visMetadata, entryInfo)

                    VisualizationType.LINE,
                    VisualizationType.SPLINE,
                    VisualizationType.STEP -> buildTimeQuery(visMetadata, entryInfo)

                    else -> ""
                }

                queryStr += query

                Unit
            }

            // The list name comes from the entry's valueSuffix rather than from the data source
            // table.
            val result = "${entryInfo.valueSuffix}" + "_list.do?sysparm_query=$queryStr"
            Logger.log("${::buildInternalUrl.name} >> result: $result")

            result
        }

        // Empty when no visualization is given.
        return queryParam ?: ""
    }

    /**
     * Joins with "^" the queries of group-by elements whose id equals the entry caption, then the
     * queries of date segments whose timestamp equals the entry description.
     */
    private fun buildTimeQuery(visMetadata: VisualizationDataMetadata, entryInfo: ChartFieldConfig): String {
        var queryStr = ""
        if (visMetadata.groupBy.isNotEmpty()) {
            visMetadata.groupBy.forEach { groupBy ->
                val elements = groupBy.elements
                if (!elements.isNullOrEmpty()) {
                    elements.forEach { element ->
                        if (element.id == entryInfo.caption) {
                            // Unlike the group-by builder, this does not stop at the first match,
                            // so every matching element in a group is added.
                            queryStr += if (queryStr.isEmpty()) {
                                element.eventData?.query ?: ""
                            } else {
                                "^${element.eventData?.query ?: ""}"
                            }
                        }
                    }
                }
            }
        }

        // Date segments are appended after the group-by part, so a caption match and a time match
        // give "<groupQuery>^<dateQuery>".
        visMetadata.eventData?.dateSegments?.forEach {
            if (it.timestamp == entryInfo.description) {
                queryStr += if (queryStr.isEmpty()) {
                    it.query ?: ""
                } else {
                    "^${it.query ?: ""}"
                }
            }
        }

        return queryStr
    }

    /**
     * Public entry point that puts the drill-down URL into a string param for a document field.
     */
    fun toListParamValue(
        fieldId: String,
        visualization: Visualization?,
        entryInfo: ChartFieldConfig?,
    ): StringParamValue =
        StringParamValue(
            fieldId,
            value = buildListUrl(visualization, entryInfo),
        )

    /* * Parses an RGB comma string like "255,87,87" into an Android Color Int. */
    fun parseRgbColor(rgb: String?): Int {
        // Expects at least three comma-separated integer parts; for example, "10,20,30" gives
        // Color.rgb(10, 20, 30).
        val segments = rgb?.split(",") ?: emptyList()
        val r = segments[0].toInt()
        val g = segments[1].toInt()
        val b = segments[2].toInt()
        return Color.rgb(r, g, b)
    }

    /**
     * Wraps each field config for display. PA entries become VisualizationEntryInfo, and
     * everything else becomes a plain CategoryEntryLabel.
     */
    fun List<ChartFieldConfig>.wrapColumns(visualization: Visualization? = null): List<CategoryEntryLabel> {
        return map { entryInfo ->
            val isPaEntry = entryInfo is PAEntryInfo
            if (isPaEntry) {
                VisualizationEntryInfo(
                    visualization,
                    isTargetEnabled = this.any { (it as PAEntryInfo).target != null },
                    entryInfo,
                )
            } else {
                CategoryEntryLabel(entryInfo)
            }.apply {
                // This sets headerType on the input config itself, not on the wrapper, so the
                // caller's objects change.
                if (!isPaEntry && entryInfo.fieldType == FieldType.Duration) {
                    entryInfo.headerType = HeaderStyle.DURATION_HEADER
                }
            }
        }
    }

    /**
     * Returns the id of the first param field whose type parses as RELATIVE_URL, or null when none
     * does.
     */
    fun findRelativeUrlFieldId(paramFields: List<ParamFieldModel>): String? {
        return paramFields.firstOrNull { field ->
            ParamFieldModel.ParamType.parse(field.type) == ParamFieldModel.ParamType.RELATIVE_URL
        }?.id
    }

    // -------------------------------------------------------------------------------------------
    // --------[ Value Formatting ]-----------------------------------------
    // -------------------------------------------------------------------------------------------

    /* * Formats a chart numeric value using [SeriesFrequency] and optional unit suffix. */
    fun formatValue(
        value: Float,
        format: Format?,
        addUnitFormat: Boolean = true,
    ): String {
        // Matches the frequency name without regard to case, and uses DAILY when the format, its
        // frequency or a match is missing.
        val frequency = format?.frequency?.let { value ->
            SeriesFrequency.values().find { it.name.lowercase() == value.lowercase() }
        } ?: SeriesFrequency.DAILY

        // The float is truncated to a Long before the frequency formats it, so any fractional part
        // is dropped.
        var label: String = frequency.format(value.toLong())
        if (addUnitFormat) {
            // The "{0}" placeholder in unitFormat receives the label; for example, unitFormat "{0}
            // ms" with label "5" gives "5 ms".
            label = format?.unitFormat?.replace("{0}", label) ?: label
        }
        return label
    }

    /* * Formats raw string values to display strings using [SeriesFrequency], skipping non-numeric values. */
    fun formatValues(
        dates: List<String>,
        formatConfig: Format,
        addUnitFormat: Boolean,
    ): List<String> = dates.mapNotNull { value -> value.toFloatOrNull() }
        .map { value ->
            formatValue(value, formatConfig, addUnitFormat)
        }

    /* * Formats a numeric value with the optional unit format, or returns null when there is no unit format. */
    fun formatWithUnit(
        context: Context,
        value: Float,
        format: Format?,
    ): String? {
        // The compact value is computed even when there is no unit format, in which case the
        // result is null.
        val formattedValue = BarRangeHelper.formatCompactValue(
            value,
            context,
            format?.precision
        )

        return format?.unitFormat?.replace("{0}", formattedValue)
    }

    // -------------------------------------------------------------------------------------------
    // --------[ Score Indicator & Color Resolution ]-----------------------------------------
    // -------------------------------------------------------------------------------------------

    /* * Returns an up/down arrow color based on value sign and optimization direction. */
    fun getIndicatorColor(
        themeColors: ThemeColors,
        change: Double?,
        direction: IndicatorDirection?,
    ): Int {
        // A null or zero change, or a missing direction, keeps the neutral text color.
        if (change == null || change == 0.0 || direction == null) return themeColors.textColor
        return when (direction) {
            IndicatorDirection.NONE -> themeColors.textColor
            // With MINIMIZE, a rise is bad; for example, a change of -3 gives positiveColor and +3
            // gives negativeColor. MAXIMIZE is the reverse.
            IndicatorDirection.MINIMIZE -> if (change > 0) themeColors.negativeColor else themeColors.positiveColor
            IndicatorDirection.MAXIMIZE -> if (change > 0) themeColors.positiveColor else themeColors.negativeColor
        }
    }

    /* * Resolves the display color for a score: first from the matching color rule, else from the color ranges or the resolved colors. */
    fun resolveScoreColor(
        score: Double,
        resolvedColor: ResolvedColor?,
        themeColors: ThemeColors,
        colorConfig: ColorConfigType,
        colorRangesList: List<ColorRanges>?,
    ): Int {
        // The base color is computed first. Rules are then tried in ascending order, and the first
        // one that matches wins.
        val rules: List<ResolvedColorRule>? = resolvedColor?.rules
        val textColor = themeColors.textColor
        // Base color: color ranges for the default config, otherwise the first resolved color
        val resolverColor: Int = if (colorConfig == ColorConfigType.DEFAULT) {
            when {
                // With the default config and no color ranges, the base color is the theme text
                // color.
                colorRangesList != null -> with(ScoreTextFormatter) {
                    colorRangesList.colorForValue(
                    score.toFloat(),
                    themeColors
                ) }

                else -> textColor
            }
        } else {
            // For other configs, the first resolved color is parsed, with the text color as the
            // fallback when it is missing or cannot be parsed.
            ViewUtils.parseColor(resolvedColor?.colors?.firstOrNull(), textColor)
        }
        // Both empty and null rule lists end up returning the base color; a null list skips the
        // loop below.
        if (rules != null && rules.isEmpty()) return resolverColor
        val sortedRules = rules?.sortedBy { it.order }

        sortedRules?.forEach { rule ->
            val operator = rule.operator
            val value1 = rule.value1?.toDoubleOrNull()
            val value2 = rule.value2?.toDoubleOrNull()
            // A rule whose hex value cannot be parsed yields the text color if it matches.
            val color = ViewUtils.parseColor(rule.hexValue, textColor)

            // A rule whose first value is missing or not numeric is skipped.
            if (value1 != null) {
                // Operators are compared in lower case, so "Greater Than" and ">" behave the same.
                // "between" is exclusive at both ends: with value1 10 and value2 20, a score of 10
                // does not match but 15 does.
                when (operator?.lowercase(Locale.getDefault())) {
                    "greater than", ">" -> if (score > value1) return color
                    "greater than or is", ">=" -> if (score >= value1) return color
                    "<", "lower than" -> if (score < value1) return color
                    "lower than or is", "<=" -> if (score <= value1) return color
                    "between" -> if (value2 != null && score > value1 && score < value2) return color
                    "=", "is" -> if (score == value1) return color
                }
            }
        }

        // No rule matched the score, fall back to the base color.
        return resolverColor
    }

    // -------------------------------------------------------------------------------------------
    // --------[ Visualization Utility Extensions ]--------------------------------------------------------------
    // -------------------------------------------------------------------------------------------

    /* * Returns the data source label of the result at the given index, or null if unavailable. */
    fun getResultLabel(visualization: Visualization, index: Int): String? =
        visualization.data?.resultList?.getOrNull(index)?.response?.metadata?.dataSourceLabel

    /* * Returns the label of the data source at the given index, or null if unavailable. */
    fun getDataSourceLabel(visualization: Visualization, index: Int): String? =
        visualization.metadata.properties?.dataSources?.getOrNull(index)?.asJsonObject?.get("label")?.asString

    /* * Formats a duration data value with the given formatter. */
    fun formatDuration(context: Context, yValue: Double, chartDurationFormatter: DurationFormatter): String =
        chartDurationFormatter.format(yValue.toLong(), context)

    /* * Resolves the [FieldType] of the first aggregated result, or [FieldType.Numeric] if unavailable. */
    fun resolveFieldType(visualization: Visualization): FieldType {
        // Uses the first result that has an aggregate; earlier results without one are skipped.
        val fieldType =
            visualization.data
                ?.resultList
                ?.firstOrNull { resultItem -> resultItem.response.metadata?.aggregate != null }
                ?.response
                ?.metadata
                ?.aggregate
                ?.fieldType

        // Matches the aggregate's type string against each FieldType's asString; an unknown or
        // missing type gives Numeric.
        val selectedField = fieldType?.let { type -> FieldType.values().find { it.asString == type } }

        return selectedField ?: FieldType.Numeric
    }

    /**
     * Returns the appropriate chart color based on accessibility state.
     *
     * When accessibility mode is enabled, returns the theme's "on surface"
     * color to ensure sufficient contrast. Otherwise, returns the provided
     * [defaultColor] if available, or falls back to [R.color.asphalt].
     *
     * @param context the [Context] used to resolve color resources.
     * @param defaultColor the metric-specific color to use when accessibility is disabled.
     * @param chartAccessibilityEnabled whether accessibility mode is active.
     * @param themeColors the current theme colors, or `null` to fall back to resource colors.
     * @return a color [Int] suitable for chart bars, lines, or indicators.
     */
    fun getChartColor(
        context: Context,
        defaultColor: Int?,
        chartAccessibilityEnabled: Boolean,
        themeColors: ThemeColors?,
    ): Int {
        return when {
            chartAccessibilityEnabled -> themeColors?.onSurface ?: context.getColorCompat(R.color.on_surface)

            defaultColor != null -> defaultColor

            else -> context.getColorCompat(R.color.asphalt)
        }
    }


    /* * Resolves the metric label for a result index using fallback chain: metric.label > result.title > suffix(n). */
    fun getMetricLabel(
        visualization: Visualization,
        resultIndex: Int,
        isMultiMetric: Boolean = false,
        categories: List<ChartCategory> = emptyList(),
    ): String? {
        // The metric label is taken from the metric JSON at the same index as the result.
        val labelFromMetric =
            visualization.metadata.properties
                ?.metrics
                ?.getOrNull(resultIndex)
                ?.asJsonObject
                ?.get("label")
                ?.asString

        // In single-metric mode the metric label is returned even when it is null or empty. In
        // multi-metric mode the fallbacks below are used only when it is empty.
        if (!isMultiMetric || !labelFromMetric.isNullOrEmpty()) {
            return labelFromMetric
        }

        val title = getResultLabel(visualization, index = resultIndex)

        // Counts the earlier results that share this result's data source label, so repeated
        // series can be numbered.
        var duplicatedCount = 0
        if (!title.isNullOrEmpty() && resultIndex >= 1) {
            visualization.data?.resultList?.take(resultIndex)?.forEachIndexed { index, _ ->
                if (getResultLabel(visualization, index = index)?.equals(title) == true) duplicatedCount++
            }
        }

        // The count applies only when a category has that title; for example, titles ["Incidents",
        // "Incidents"] at index 1 give "Incidents (2)".
        if (duplicatedCount > 0 && categories.any { it.title == title }) {
            return "$title (${duplicatedCount + 1})"
        }

        return title
    }


    /* * Returns the resolved color for the metric at [metricIndex], or null if it has none. */
    fun getMetricColor(visualization: Visualization, metricIndex: Int = 0): ResolvedColor? {
        // The metric's JSON "id" is the key into the visualization's resolved color map, so the
        // result is null when the map has no entry for it.
        val paColors = visualization.metadata.properties?.metrics?.get(metricIndex)

        val colorsArray: JsonObject = paColors as JsonObject

        val metricId = colorsArray.get("id").asString

        return visualization.colors.resolvedColorMap[metricId]
    }

    /* * Formats a total value, as a duration when [fieldType] is [FieldType.Duration]. */
    fun formatTotal(
        total: Double,
        context: Context,
        format: Format?,
        fieldType: FieldType?,
    ): String =
        if (fieldType == FieldType.Duration) {
            // Duration totals are formatted with a new LongDurationFormatter on each call. Other
            // totals use the format precision, or 0 decimals when the precision is missing.
            formatDuration(context, total, LongDurationFormatter())
        } else {
            BarRangeHelper.formatDecimal(
                score = total,
                precision = format?.precision ?: 0
            )
        }



    // -------------------------------------------------------------------------------------------
    // --------[ Accessibility Range Mapping ]--------
    // -------------------------------------------------------------------------------------------

    /* * Builds an accessibility range map keyed by entry x value and label for Bar charts. */
    fun BarDataSet.buildBarRangeMap(): Map<Pair<Float?, String?>, AccessibilityInfo> {
        // Each bar's data is expected to hold a list of field configs. Bars whose data is not a
        // list, or yields no wrapped labels, add no entry.
        val rangeMap = mutableMapOf<Pair<Float?, String?>, AccessibilityInfo>()

        values.forEach { bar ->
            val entryInfo = bar.data
            val wrapperList = (entryInfo as? List<ChartFieldConfig>)?.wrapColumns()
            // The wrapped labels with the smallest and largest textScale become the range ends
            // that are read out for the bar.
            val minEntryLabel = wrapperList?.minBy { it.entryInfo.textScale }
            val maxEntryLabel = wrapperList?.maxBy { it.entryInfo.textScale }
            if (minEntryLabel != null && maxEntryLabel != null) {
                // Keyed by the bar's x and the tooltip of its min label. When keys repeat, the
                // first bar keeps the entry and later bars are ignored.
                val key = Pair(bar.x, minEntryLabel.entryInfo.tooltip)

                if (rangeMap[key] == null) {
                    rangeMap[key] = AccessibilityInfo(minEntryLabel, maxEntryLabel)
                }
            }
        }
        return rangeMap
    }

    /* * Builds an accessibility range map keyed by entry x value and label for Pie charts. */
    fun PieDataSet.buildPieRangeMap(): Map<Pair<Float?, String?>, AccessibilityInfo> {
        // Same procedure as the bar map, applied to pie slices, so slices are keyed by their x
        // value and the tooltip of their min label.
        val rangeMap = mutableMapOf<Pair<Float?, String?>, AccessibilityInfo>()

        values.forEach { bar ->
            val entryInfo = bar.data

            val wrapperList = (entryInfo as? List<ChartFieldConfig>)?.wrapColumns()
            val minEntryLabel = wrapperList?.minBy { it.entryInfo.textScale }
            val maxEntryLabel = wrapperList?.maxBy { it.entryInfo.textScale }
            if (minEntryLabel != null && maxEntryLabel != null) {
                val key = Pair(bar.x, minEntryLabel.entryInfo.tooltip)

                if (rangeMap[key] == null) {
                    rangeMap[key] = AccessibilityInfo(minEntryLabel, maxEntryLabel)
                }
            }
        }
        return rangeMap
    }

    /* * Finds the min and max [CategoryEntryLabel] extremes across all bar entries in this dataset. */
    fun BarDataSet.findBarExtremes(): Pair<CategoryEntryLabel?, CategoryEntryLabel?> {
        // Uses the entries with the lowest and highest y values, and of each takes the first
        // wrapped config, or null when its data is not a list of configs.
        val minEntryLabel = this.values.minBy { it.y }.data
            ?.let { entryInfo ->
                (entryInfo as? List<ChartFieldConfig>)?.wrapColumns()?.first()
            }

        val maxEntryLabel = this.values.maxBy { it.y }.data
            ?.let { entryInfo ->
                (entryInfo as? List<ChartFieldConfig>)?.wrapColumns()?.first()
            }
        return minEntryLabel to maxEntryLabel
    }


    /* * Checks if this is single table navigable or not. */

    fun isSingleTableNavigable(
        isNavigationExists: Boolean,
        visualization: Visualization,
    ): Boolean {
        // True only when navigation exists, the metadata is marked as a table, and there is
        // exactly one data source; for example, two sources give false.
        val dataSources: List<JsonElement>? = visualization.metadata.properties?.dataSources
        val isTable: Boolean = visualization.metadata.properties?.isTable ?: false
        return isNavigationExists && isTable && dataSources?.size == 1
    }

    /**
     * The key under which a report's series config holds the drill-down query of [entry]: its raw x value
     * (BaseChartView.hasAggregateQuery).
     */
    fun mergeRawKey(
        @Suppress("UNUSED_PARAMETER") report: com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel,
        entry: com.zennetec.sdk.rest.models.clp.chart.DataSeriesEntry,
    ): String = entry.xValue
}

/**
 * A tap on a launcher chart: follows the chart's redirection and reports the preview tap (title,
 * orientation), as [ChartVisualizationUtils.applyRedirection] does for a visualization. A launcher
 * chart carries no list URL, so no param is set on the redirection and the repository is not read.
 */
fun BarRangeHelper.openRedirection(
    chartItem: ChartItem,
    actionModelListener: ActionHandler?,
    @Suppress("UNUSED_PARAMETER") documentRepository: DocumentRepository,
    chartOrientation: String = BaseAlpChartSectionModel.Orientation.VERTICAL.displayValue,
) {
    // Without a listener, nothing happens: there is no redirect and no event.
    val listener = actionModelListener ?: return
    listener.onRedirect(chartItem.chartMetadata.redirection)
    val attributes = HashMap<String, Any?>()
    // Uses the chart-specific title and orientation keys and the tap event rather than the
    // visualization preview event, and no data source type is sent.
    attributes[AnalyticsEventTracker.EventKey.CHART_TITLE.keyString] = chartItem.title?.takeIf { it.isNotEmpty() } ?: "NA"
    attributes[AnalyticsEventTracker.EventKey.CHART_ORIENTATION.keyString] = chartOrientation
    listener.onEvent(AnalyticsEventTracker.AnalyticsEvent.TAP_CHART_PREVIEW.eventString, attributes)
}
