/*
 * Turns a visualization response into pie data sets, one per result whose metadata is
 * VisualizationDataMetadata, plus the chart metadata and slice colors. buildDataSets snapshots the
 * previous categories and clears them, then for each result matches data rows to the axis points
 * by their first cell, builds one slice per row and hands the slices to createPieDataSet, which
 * records a category per slice position and applies the colors. The categories checked on the
 * previous parse decide whether a slice keeps its value or shows as zero. buildVisualizationData
 * reads the categories list that buildDataSets fills, so it reflects the latest parse only when
 * called after it.
 */
package app.chart2

import app.chart2.ChartFieldConfig as EntryInfo
import com.github.mikephil.charting.interfaces.datasets.IDataSet as d
import android.graphics.Color
import app.chart.donut.ChartDonutData as LabeledPieDataSet
import app.ui.toArgbHex
import com.github.mikephil.charting.data.PieEntry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.SeriesFrequency
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.Element
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType

/**
 * Maps a Visualization response to pie data sets. labelIndexes and the inherited categories list
 * persist on the instance between parse calls; pieSpacing starts again for each data set.
 */
internal class PieChartDataMapper() : ChartDataSource<d<PieEntry>, Visualization>() {

    /**
     * Maps a label to its 1-based position among the group-by elements; it is never cleared here,
     * so labels from earlier responses stay and a repeated label takes its later position.
     */
    private val labelIndexes = mutableMapOf<String, Int>()
    /**
     * Running total of the checked slice values in the data set being built; reset for each
     * result.
     */
    private var pieSpacing = 0f

    /**
     * Expects the first cell to be the category id and the second a number: a shorter row throws
     * IndexOutOfBoundsException and a non-numeric value NumberFormatException. The number goes
     * into textScale and the color parsed from the category's default color into columnIndex,
     * where Color.parseColor throws on an unknown color string. Without a category, placeholder
     * and tooltip are empty.
     */
    private fun createEntryInfo(
        table: String,
        data: List<String>,
        xConfig: ChartCategory2?,
        format: Format?,
        dataSourceLabel: String?,
        fieldType: FieldType,
        visualizationType: VisualizationType,
    ): EntryInfo {

        return EntryInfo(
            headerType = HeaderStyle.LONG_HEADER_WITH_SUBTITLE,
            fieldType = fieldType,
            format = format,
            visualizationType = visualizationType,
        ).apply {
            val value = data[1]
            this.valueSuffix = table
            this.fieldLabel = xConfig?.id
            this.headerText = dataSourceLabel
            this.textScale = value.toFloat()
            this.placeholder = xConfig?.label ?: ""
            this.tooltip = xConfig?.label ?: ""
            xConfig?.defaultColor?.let {
                this.columnIndex = Color.parseColor(it)
            }
        }
    }

    /**
     * Runs after all rows of a result are built, so pieSpacing then holds the final total and
     * every slice gets the same minValue. For example, slices of 10, 20 (unchecked) and 30 all get
     * minValue 40.
     */
    private fun createPieDataSet(
        values: List<PieEntry>,
        colors: List<Int>,
        oldCategories: List<ChartCategory>,
    ): d<PieEntry> {
        val categories = mutableMapOf<Int, ChartCategory>()
        return LabeledPieDataSet(values, "", labelIndexes).apply {
            val chartValues = this.values
            chartValues.forEach { item ->
                val slices = item.data as MutableList<EntryInfo>
                slices.forEach { slice ->
                    val checked = oldCategories.isEmpty() || oldCategories.any {
                        it.checked && it.title == slice.placeholder && it.dataSetIndex == slice.rowIndex
                    }
                    // Only the first slice at each position creates its category.
                    if (!categories.containsKey(slice.rowIndex)) {
                        categories[slice.rowIndex] = ChartCategory(
                            slice.rowIndex,
                            slice.placeholder,
                            slice.placeholder,
                            slice.columnIndex.toArgbHex(),
                            checked
                        )
                    }
                    slice.minValue = pieSpacing
                }
            }
            // Appends to the inherited list, which buildDataSets cleared before the first set, so
            // the categories of all results in one parse collect together.
            this@PieChartDataMapper.categories.addAll(categories.values.toList())
            // colors holds one color per entry in entry order, so it lines up with the slices.
            setColors(colors)
            setDrawValues(false)
            selectionShift = 5f
            isHighlightEnabled = true
        }
    }

    private fun indexLabels(list: List<Element>) {
        // mapIndexed is used only for its side effect; elements labeled A and B store A as 1 and B
        // as 2, and a missing label is stored under the empty string.
        list.mapIndexed { index, element ->
            labelIndexes.put(element.label.orEmpty(), index.inc())
        }
    }

    override fun buildDataSets(response: Visualization): List<d<PieEntry>> {
        val sets = mutableListOf<d<PieEntry>>()
        val sourceType =
            response.metadata.properties?.colorConfig?.sourceType?.name.orEmpty()
        // Clones are taken before clearing so the checked state from the previous parse survives
        // into this one.
        val oldCategories = mutableListOf<ChartCategory>().apply {
            categories.forEach {
                add(it.clone())
            }
        }
        categories.clear()
        // Results whose metadata is not VisualizationDataMetadata add no data set.
        response.data?.resultList?.mapIndexed { index, item ->
            val metadata = item.response.metadata as? VisualizationDataMetadata
            metadata?.let { processMetadata ->
                val (groupBy, xAxisKey, _) = buildGroupInfo(item.response.data, processMetadata)
                val dataSetValues = mutableListOf<PieEntry>()
                val colors = mutableListOf<Int>()
                pieSpacing = 0f
                val seriesLabel = ChartVisualizationUtils.getResultLabel(response, index)
                groupBy?.elements?.let { elements ->
                    indexLabels(elements)
                }

                val table = processMetadata.eventData?.table.orEmpty()
                // One axis point per category; for each, the rows after the first (header) row
                // whose first cell equals the point's id each become a slice.
                buildPointsForAxis(
                    processMetadata,
                    xAxisKey,
                    ChartVisualizationUtils.getMetricColor(response),
                    response.colors.fixedColorList,
                    sourceType
                ).mapIndexed { categoryIndex, x ->
                    item.response.data?.drop(1)
                        ?.filter { dataRow -> dataRow.firstOrNull() == x.id }
                        ?.forEach { row ->
                            val slice = createEntryInfo(
                                table = table,
                                data = row,
                                xConfig = x,
                                format = processMetadata.format,
                                dataSourceLabel = seriesLabel.takeIf { !it.isNullOrEmpty() }
                                    ?: ChartVisualizationUtils.getDataSourceLabel(
                                        response,
                                        index
                                    ),
                                fieldType = resolveAggregateType(response),
                                visualizationType = response.type
                            )
                            // Positions are 1-based to match the dataSetIndex that categories are
                            // compared by; the third point gets rowIndex 3.
                            slice.rowIndex = categoryIndex.inc()
                            var value = slice.textScale
                            val enabled = oldCategories.isEmpty() || oldCategories.any {
                                it.checked && it.title == slice.placeholder && it.dataSetIndex == slice.rowIndex
                            }
                            // An unchecked slice is still added with value zero and its color, so
                            // entries and colors keep their positions; textScale keeps the real
                            // value.
                            if (!enabled) {
                                value = 0f
                            }
                            dataSetValues.add(
                                PieEntry(
                                    value,
                                    slice.placeholder,
                                    mutableListOf(slice)
                                )
                            )
                            colors.add(slice.columnIndex)
                            // Unchecked slices do not add to the total.
                            if (enabled) {
                                pieSpacing += slice.textScale
                            }
                        }
                }
                sets.add(createPieDataSet(dataSetValues, colors, oldCategories))
            }
        }
        return sets
    }

    override fun buildVisualizationData(
        visualization: Visualization
    ): ChartDataDetails {
        val headerTitle = visualization.metadata.properties?.headerTitle.orEmpty()
        val visualizationType = visualization.type
        val showTotal = visualization.metadata.properties?.showTotalValue ?: false
        // The hole is drawn only when the metadata type is DONUT.
        val showAverageLine = visualization.metadata.type == VisualizationType.DONUT
        val showDataLabels = visualization.metadata.properties?.showMetricLabel ?: false

        val metricName =
            ChartVisualizationUtils.getResultLabel(visualization, 0).takeIf { !it.isNullOrEmpty() }
                ?: ChartVisualizationUtils.getDataSourceLabel(visualization, 0)
        val format = getFormat(visualization)
        val xTitle = visualization.metadata.properties?.yAxisTitle
        val yTitle = visualization.metadata.properties?.xAxisTitle
        return PieChartMetadata(
            showTotalValue = showTotal,
            isDrawHoleEnabled = showAverageLine,
            showMetricLabel = showDataLabels,
            xValues = getSupportedFields(),
            label = metricName,
            format = format,
            yAxisTitle = xTitle,
            xAxisTitle = yTitle,
            categories = categories,
            fieldType = resolveAggregateType(visualization),
            chartTitle = headerTitle,
            visualizationType = visualizationType
        )
    }

    /**
     * Falls back to a default format with daily frequency when there are no results or the first
     * result has no format.
     */
    override fun getFormat(response: Visualization): Format {
        return response.data?.resultList?.firstOrNull()?.response?.metadata?.format
            ?: Format(0, "", SeriesFrequency.DAILY.name)
    }

    /**
     * Labels of the inherited dataPoints in their order; map is used only for its side effect.
     */
    override fun getSupportedFields(): List<String> =
        mutableListOf<String>().apply {
            dataPoints.map {
                add(it.label)
            }
        }

    /**
     * Returns one color per element id in id order, or an empty list when elementIds is null.
     */
    override fun resolveColors(
        field: String,
        elementIds: List<String>?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ): List<String> {
        val colors = mutableListOf<String>()

        if (elementIds != null) {
            // the palette index only advances for colors not taken from the fixed colors
            var index = 0
            for (s in elementIds) {
                // Chart and single color configs first look for a fixed color whose field equals
                // the lowercased field and whose value equals the id.
                val isChartColor: Boolean =
                    colorConfig == ColorConfigType.CHART_COLOR.name || colorConfig == ColorConfigType.SINGLE_COLOR.name
                if (isChartColor) {
                    val item = fixedColor.firstOrNull {
                        it.field == field.lowercase() && it.value == s
                    }
                    val hexValue = item?.hexValue
                    if (hexValue != null) {
                        colors.add(hexValue)
                        continue
                    }
                }
                if (!isChartColor) {
                    // For other configs, the index wraps over the resolved colors. For example,
                    // with 3 colors and 5 ids it runs 0,1,2,0,1. With no resolved colors it keeps
                    // running, so the ids take successive colorPalette colors.
                    val themeSize = resolvedColor?.colors?.size ?: 0
                    if (themeSize > 0 && index >= themeSize) {
                        index = 0
                    }
                }
                // For chart or single color configs the index never wraps, so once it passes the
                // resolved colors it falls to colorPalette. For example, with ids a, b, c and only
                // b fixed, a takes index 0, b its hex value and c index 1.
                val color = resolvedColor?.colors?.getOrNull(index) ?: colorPalette.getColor(index)
                colors.add(color)
                index++
            }
        }
        return colors
    }
}
