/*
 * Converts a Visualization response into line data sets for the charting library, along with
 * x-axis labels and toggleable categories. buildDataSets first builds one XConfig per data row of
 * each result. It then walks every result's table and creates one Entry per non-empty cell,
 * carrying a ChartFieldConfig. Entries are grouped by (row index, series label), and
 * buildLineDataSets turns each group into a styled IndexedLineDataSet and a category. In threshold
 * mode entries keep their raw x values, and reindexEntries then removes empty stretches and
 * renumbers the positions. xConfigs, sortedXValues, xValueLabels, labels and categories are
 * rebuilt on each buildDataSets call, so buildVisualizationData and getSupportedFields only
 * reflect the most recent build.
 */
package app.chart2

import android.graphics.Color
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.SeriesFrequency
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.DataGroupBy
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Result
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import java.util.Locale
import java.util.SortedMap

/**
 * A null xAxisThreshold turns threshold mode off entirely; otherwise the mode starts once the
 * number of x configs reaches the threshold.
 */
open class LineChartBuilder(private val xAxisThreshold: Int?) : ChartDataSource<ILineDataSet, Visualization>(){

    /**
     * Set by buildDataSets when threshold mode applies. When it is true, entries are placed at
     * their raw x values and reindexed afterwards, instead of at sequential positions.
     */
    var thresholdReached: Boolean = false
        private set

    private val labels = mutableListOf<String>()

    /**
     * Maps an x position to its axis label. buildDataSets fills it from xConfigs keyed by raw
     * value, and reindexEntries moves labels to the renumbered positions.
     */
    private var xValueLabels: MutableMap<Float, String> = mutableMapOf()
    var xConfigs: List<XConfig> = mutableListOf()
        private set
    /**
     * For each raw x value, records whether any entry there has a non-zero y. Once a value is
     * marked true, later entries never reset it to false.
     */
    var sortedXValues: SortedMap<Float, Boolean> = sortedMapOf()
        private set

    /**
     * Hook called for each entry in a data set, in order, after its data list is attached. It
     * receives the preceding entry, or null for the first one.
     */
    open fun onEntryPrepared(entry: Entry, previous: Entry?, response: Visualization) {}

    /**
     * Boolean group-by fields map "true" (case-insensitive) to 1 and any other text to 0. All
     * other values are parsed as floats, which throws NumberFormatException on non-numeric text.
     */
    private fun parseXValue(xString: String, dataGroupBy: DataGroupBy?): Float {
       return  if(dataGroupBy != null) {
            if(dataGroupBy.fieldType == "boolean") {
                if(xString.toBoolean()) 1F else 0F
            } else {
                xString.toFloat()
            }
        } else {
            xString.toFloat()
        }
    }

    // Drops x positions that have no value on either side and renumbers the remaining entries
    private fun reindexEntries(
        dataSets: MutableList<ILineDataSet>,
        xValuesExistingMap: Map<Float, Boolean>
    ) {
        // Neighbours are read from a copy that follows the input map's iteration order, which is
        // ascending when the default filterXValues passes sortedXValues through. Removals are
        // applied only to sortedMap.
        val xValuesExistingMapCopy = xValuesExistingMap.toMap()
        val sortedMap = xValuesExistingMap.toSortedMap()
        xValuesExistingMapCopy.toSortedMap().values.indices.forEach { i ->
            val x = xValuesExistingMapCopy.keys.elementAtOrNull(i)
            val hasEntry = xValuesExistingMapCopy.keys.elementAtOrNull(i)?.let { xValuesExistingMapCopy[it] }
            val hasPrevious = xValuesExistingMapCopy.keys.elementAtOrNull(i - 1)?.let { xValuesExistingMapCopy[it] }
            val hasNext = xValuesExistingMapCopy.keys.elementAtOrNull(i + 1)?.let { xValuesExistingMapCopy[it] }
            // An x value is dropped only when it and both neighbours are false. A missing
            // neighbour reads as null, so the first and last positions are never dropped. Example:
            // flags true,false,false,false,true at x 0..4 remove only x 2.
            if (hasEntry == false && hasEntry == hasPrevious && hasEntry == hasNext) {
                if (x != null) {
                    sortedMap.remove(x)
                    xValueLabels.remove(x)
                }
            }
        }

        // Surviving keys get consecutive positions in ascending order. Example: keys 0,1,3,4
        // become 0,1,2,3.
        val reIndexedXValuesRenum = sortedMap.keys.associateWith { x-> ( 0F + (sortedMap.keys.indexOf(x)))}.toMutableMap()
        (dataSets as List<LineDataSet>).forEach { line ->
            val values = line.values.toMutableList()
            // Iterates over a snapshot so that removing entries from line.values does not shift
            // the indices being visited.
            values.indices.forEach { index ->
                val entry = values[index]
                if (!sortedMap.containsKey(entry.x)) {
                    line.values.remove(entry)
                } else {
                    val label = xValueLabels[entry.x]
                    val oldX = entry.x
                    // Entries are moved in place, and their label goes from the old x to the new
                    // one. getOrPut keeps whichever label was written first for a position,
                    // falling back to an empty label.
                    entry.x = reIndexedXValuesRenum[entry.x]!!
                    xValueLabels.remove(oldX)
                    xValueLabels.getOrPut(entry.x) { label ?: "" }
                }
            }
            // Recomputes the data set's bounds after entries were removed or moved.
            line.calcMinMax()
        }
    }

    /**
     * Rows after the header become XConfigs, and xIndex keeps counting across results. Example:
     * two results with three rows each get indices 0 to 5. The label is taken from
     * format.dateLabels at the row index; without one, the value is formatted with unitFormat
     * "{0}". Results whose metadata is not VisualizationDataMetadata are skipped.
     */
    private fun buildXConfigs(response : Visualization): List<XConfig> {
        val xConfigs = mutableListOf<XConfig>()
        // Counts response.data's result list directly, not the possibly overridden getResultList.
        val eventsOverlay = (response.data?.resultList?.size ?: 0) > 1
        var xIndex = 0F
        getResultList(response)?.forEachIndexed { resultIndex, result ->
            val metadata = result.response.metadata
            if(metadata is VisualizationDataMetadata) {
                result.response.data?.drop(1)?.forEachIndexed { index,  dataPoint ->
                    val format = result.response.metadata?.format
                    val dateLabels = format?.dateLabels ?: mutableListOf()
                    val xStr = result.response.data?.first()?.get(0)
                    val groupBy = findGroupBy(xStr, metadata)
                    val value = parseXValue(dataPoint.first(), groupBy)
                    val label = if (dateLabels.size > index) {
                        dateLabels[index]
                    } else {
                        ChartVisualizationUtils.formatValue(value, format?.copy(unitFormat = "{0}"))
                    }
                    xConfigs.add(XConfig(value, dataPoint.first(), xIndex, label, resultIndex))
                    xIndex++
                }
            }
        }
        // With more than one result, configs are reordered by value, and configs with equal values
        // share a position.
        if(eventsOverlay){
            sortXConfigs(response, xConfigs)
        }

        return xConfigs
    }

    fun findGroupBy(id: String?, visualizationDataMetadata: VisualizationDataMetadata): DataGroupBy? {
        return visualizationDataMetadata.groupBy.firstOrNull { it.id == id }
    }

    /**
     * Sorts the given list in place, then gives each distinct value a position in ascending order,
     * with the map keyed by label. Example: values 1,1,2 labelled A,A,B give both A configs index
     * 0 and B index 1. If two distinct values share a label, the later position wins.
     */
    open fun sortXConfigs(response: Visualization, xConfigs: MutableList<XConfig>) : List<XConfig>{
        xConfigs.sortBy { it.value }
        var position = 0F
        val sortedSet = xConfigs.distinctBy { x -> x.value }.associateBy({ x -> x.label }, { position++ }).toMutableMap()
        xConfigs.forEach {
            val index = sortedSet[it.label]
            if(index != null) {
                it.index = index
            }
        }
        return xConfigs
    }

    override fun buildDataSets(response: Visualization): MutableList<ILineDataSet> {
        labels.clear()
        val dataSets = mutableListOf<ILineDataSet>()
        val lineColors = mutableMapOf<Int, String>()
        val entryInfoMap = mutableMapOf<Float, MutableList<ChartFieldConfig>>()

        // xConfigs must exist before the row loop, because each cell looks up its config there.
        // Old categories are cloned before clearing so their checked state can be restored.
        xConfigs = buildXConfigs(response)

        val oldCategories = categories.map { it.clone() }

        categories.clear()

        sortedXValues = sortedMapOf()

        // Example: with a threshold of 50 and 50 configs, threshold mode applies.
        thresholdReached = xAxisThreshold != null && xConfigs.size >= xAxisThreshold

        // globalIndexCounter offsets row indices, so that data sets from later results do not
        // reuse the row indices of earlier ones.
        var globalIndexCounter: Int = 1
        var csColorIdx: Int = 0
        var count: Int = 0
        getResultList(response)?.forEachIndexed { resultIndex, result ->
            val eventColor = ChartVisualizationUtils.getMetricColor(response, resultIndex)
            // This cast throws for metadata that is not VisualizationDataMetadata, whereas
            // buildXConfigs skips such results.
            val metaData = result.response.metadata as VisualizationDataMetadata
            val table = metaData.eventData?.table ?: ""
            val metrics = ChartVisualizationUtils.getMetricColor(response, resultIndex)
                .let { color ->
                    response.colors.fixedColorList.let { fixedColors ->
                        response.metadata.properties?.colorConfig?.sourceType?.name.orEmpty().let { type ->
                            buildPointsFromMetadata(
                                metaData,
                                color,
                                fixedColors,
                                type
                            )
                        }
                    }
                }
            lineColors.clear()
            val resultColors: MutableMap<String, Int> = mutableMapOf<String, Int>()

            val type = response.metadata.properties?.colorConfig?.sourceType?.name ?: ""
            // For chart-color and default colour sources, the palette position carries over
            // between results; any other source restarts at 0 for each result.
            if(type != ColorConfigType.CHART_COLOR.name && type != ColorConfigType.DEFAULT.name) {
                csColorIdx = 0
            }
            // Each distinct metric label keeps the palette index current at its first occurrence.
            // The index wraps to 0 after the last palette colour. Example: with 3 colours, labels
            // get 0,1,2,0.
            metrics.forEach {
                it.eventData?.table = table
                if (resultColors[it.label] == null) {
                    resultColors[it.label] = csColorIdx
                }
                if(csColorIdx >= (eventColor?.colors?.size ?: 0) - 1) {
                    csColorIdx = 0
                }else{
                    csColorIdx += 1
                }
            }

            val metricRef = response.data?.resultList?.size ?: 1
            val datasetMap = mutableMapOf<Pair<Int, String>, MutableList<Entry>>()

            // Row 0 is the header: column 0 holds the group-by id and the remaining columns hold
            // metric ids. Each later row holds an x string and then one cell per metric.
            val measures = result.response.data?.first()
            result.response.data?.drop(1)?.forEach { line ->
                    val metricColors = response.colors.fixedColorList
                    var inx : Int = 0
                    for (cell in line.drop(1)) {
                        inx++
                        if (!cell.isNullOrEmpty()) {
                            // first throws unless a config from the same result has this row's
                            // parsed x. buildXConfigs parses each row the same way, so a matching
                            // config is expected.
                            val labelConfig  = xConfigs.first { x-> x.resultIndex == resultIndex && x.value == parseXValue(line.first(), findGroupBy(measures?.get(0), metaData)) }
                            val info = createEntryInfo(
                                resolveAggregateType(response),
                                metaData.format,
                                response.type,
                                labelConfig.value
                            )

                            info.valueSuffix = table
                            if (line.isNotEmpty()) {
                                info.description = line[0]
                            }
                            // The row index is the metric's position among the header's metric
                            // columns plus globalIndexCounter. Example: header [x, m1, m2], a cell
                            // for m2 and counter 1 give rowIndex 2 and precision 1.
                            val metric = measures?.get(inx) ?: 1
                            val rowIndex =  (measures?.drop(1)?.indexOf(metric) ?: globalIndexCounter) + globalIndexCounter
                            info.precision = rowIndex - 1
                            info.textScale = cell.toFloatOrNull() ?: 0f
                            // Throws if no built metric has the header's id.
                            val metricsInfo = metrics.first { it.id == metric }
                            // When the metric label differs from the x label, the placeholder
                            // shows the metric and the tooltip shows the x label.
                            if (metricsInfo.label != labelConfig.label ) {
                                info.placeholder = metricsInfo.label
                                info.tooltip = labelConfig.label
                            } else {
                                info.placeholder = labelConfig.label
                            }
                            info.caption = metricsInfo.elementId
                            var dataSetKey = ChartVisualizationUtils.getMetricLabel(response, resultIndex, response.data?.resultList?.size!! > 1, categories)
                            info.rowIndex = rowIndex
                            val entryColor = resolveEntryColor(
                                metricsInfo.id,
                                metricsInfo.elementId,
                                metricsInfo.fieldName,
                                eventColor,
                                metricColors,
                                type,
                                resultColors[metricsInfo.label] ?: 0
                            )
                            // With several results and a single metric column, the colour comes
                            // from the result's palette at the metric's index and the key is the
                            // result label. With several results and several metrics, the key is
                            // "result-metric" and the resolved colour is used. Otherwise the key
                            // is the metric label. In every branch, the first colour recorded for
                            // a row index wins.
                            if (metricRef > 1 && measures?.size!! == 2) {
                                ChartVisualizationUtils.getMetricColor(response, resultIndex)?.colors
                                    ?.getOrNull(resultColors[metricsInfo.label]!!)?.let { color ->
                                        if (lineColors[rowIndex] == null) {
                                            lineColors[rowIndex] = color
                                        }
                                        info.columnIndex = Color.parseColor(color)
                                    }
                                if (dataSetKey != null) {
                                    info.placeholder = dataSetKey
                                } else {
                                    dataSetKey = metricsInfo.label
                                }
                            } else if (metricRef > 1 && measures?.size!! > 2) {
                                dataSetKey = "${ChartVisualizationUtils.getMetricLabel(response, resultIndex, response.data?.resultList?.size!! > 1)}-${metricsInfo.label}"
                                info.placeholder = dataSetKey
                                if (lineColors[rowIndex] == null) {
                                    lineColors[rowIndex] = entryColor
                                }
                                info.columnIndex = Color.parseColor(entryColor)
                            } else {
                                dataSetKey = metricsInfo.label
                                if (lineColors[rowIndex] == null) {
                                    lineColors[rowIndex] = metricsInfo.defaultColor ?: ""
                                }
                                info.columnIndex = Color.parseColor(entryColor)
                            }
                            if (lineColors[rowIndex] == null) {
                                lineColors[rowIndex] = metricsInfo.defaultColor ?: ""
                            }
                            val datasetKeyValue = Pair(rowIndex, dataSetKey)
                            // Hour-of-day formats always keep raw values as x.
                            val isOrdinal = info.format?.frequency == "hourOfDay"
                            // Below the threshold, entries sit at sequential positions. Example:
                            // values 1000, 2000 and 5000 with indices 0, 1 and 2 are drawn evenly
                            // spaced at 0, 1 and 2.
                            val value = if(!this.thresholdReached && !isOrdinal) {
                                labelConfig.index

                            } else {
                                labelConfig.value
                            }

                            // Collects every series' info at the same x. buildLineDataSets later
                            // replaces each entry's data with this shared list.
                            val entries = entryInfoMap.getOrPut(value) { mutableListOf() }
                            entries.add(info)
                            val list = datasetMap.getOrPut(
                                datasetKeyValue
                            ) { mutableListOf() }
                            val entry = Entry(
                                value,
                                cell.toFloatOrNull() ?: 0f,
                                mutableListOf(info)
                            )
                            // Keyed by raw value even when the entry uses the sequential index.
                            if(this.sortedXValues[labelConfig.value] != true) {
                                this.sortedXValues[labelConfig.value] = entry.y != 0F
                            }
                            list.add(entry)
                        }
                    }
                }

            // Moves the counter past the largest row index used so far. Example: row indices 1 and
            // 2 set it to 3.
            if(datasetMap.keys.isNotEmpty()) {
                globalIndexCounter = datasetMap.keys.maxOf { it.first } + 1
            }

            dataSets.addAll(
                buildLineDataSets(
                    datasetMap,
                    lineColors,
                    entryInfoMap,
                    response.type,
                    oldCategories,
                    resultIndex,
                    response
                )
            )
            count++
        }

        val labelMap = mutableMapOf<Float, String>()

        // Keyed by raw value. When several configs share a value, the last one's label is kept.
        xConfigs.forEach { labelMap[it.value] = it.label }

        xValueLabels = labelMap.toMutableMap()

        // Only threshold mode places entries at raw values, so only then are they compacted to
        // consecutive positions, after filterXValues has run.
        if(this.thresholdReached) {
            this.reindexEntries(dataSets, this.filterXValues(response, this.sortedXValues))
        }

        // Labels are kept in the map's iteration order, with duplicates removed.
        labels.addAll(xValueLabels.values.distinct())

        return dataSets
    }

    /**
     * Reads the labels and categories produced by the most recent buildDataSets.
     */
    override fun buildVisualizationData(visualization: Visualization): ChartDataDetails {
        val title = visualization.metadata.properties?.headerTitle ?: ""
        val visualizationType = visualization.type

        return NowLineMetadata(
            xValueLabels,
            getSupportedFields(),
            ChartVisualizationUtils.getResultLabel(visualization = visualization, 0),
            getFormat(visualization),
            visualization.metadata.properties?.yAxisTitle,
            visualization.metadata.properties?.xAxisTitle,
            categories,
            resolveAggregateType(visualization),
            title,
            visualizationType
        )
    }

    /**
     * Returns the live list, which is cleared and refilled by each build.
     */
    override fun getSupportedFields(): List<String> {
        return labels
    }

    /**
     * maxValue carries the entry's x value.
     */
    open fun createEntryInfo(filedType: FieldType, format: Format?, type: VisualizationType, xValue: Float): ChartFieldConfig {
        return ChartFieldConfig(
            HeaderStyle.NUMERIC_HEADER,
            filedType,
            format,
            type
        ).also {
            it.maxValue = xValue
        }
    }

    /**
     * Creates one data set per key. A category is kept per (row index, result index), so keys that
     * share a row index within a result share the first category created. The colour is taken for
     * the key's row index, or else the first recorded colour.
     */
    open fun buildLineDataSets(
        dataMap: Map<Pair<Int, String>, List<Entry>>,
        lineColors: Map<Int, String>,
        entryInfoMap: Map<Float, MutableList<ChartFieldConfig>>,
        type: VisualizationType,
        oldCategories: List<ChartCategory>,
        resultIndex: Int,
        response: Visualization
    ): List<ILineDataSet> {
        val dataSets = mutableListOf<ILineDataSet>()
        val categories = mutableMapOf<Pair<Int, Int>, ChartCategory>()
        for ((key, values) in dataMap) {
            val dataSetKey = Pair(key.first, resultIndex)
            val color = if (lineColors.containsKey(key.first)) {
                lineColors[key.first]
            } else {
                lineColors.values.firstOrNull()
            }
            if (!categories.containsKey(dataSetKey)) {
                categories[dataSetKey] = createCategory(
                    key,
                    color ?: "",
                    resultIndex,
                    response.metadata.properties?.colorConfig?.sourceType
                )
            }
            val dataSet = createDataSet(key.first, values, key.second, type, Color.parseColor(color))
            val line = dataSet as LineDataSet

            // Each entry's data becomes the full info list for its x, so the entry carries every
            // series' info at that position.
            line.values.forEachIndexed { index, entry ->
                entry.data = entryInfoMap[entry.x]
                onEntryPrepared(entry, line.values.getOrNull(index - 1), response)
            }

            val category = categories[dataSetKey]
            if(category !=null) {

                val previousCategory = oldCategories.find {
                    it.title == category.title &&
                            it.dataSetIndex == category.dataSetIndex &&
                            it.dataSetKey == category.dataSetKey &&
                            it.resultIndex == category.resultIndex
                }
                // Categories with no previous match start checked; matched ones keep their
                // previous checked state. The data set's visibility follows the category.
                category.checked = previousCategory?.checked == true || previousCategory == null
                line.isVisible = category.checked
            }

            dataSets.add(dataSet)
        }
        // Appends to the shared categories that buildDataSets cleared before its loop.
        this.categories.addAll(categories.values.toMutableList())
        return dataSets
    }

    /**
     * The default ignores colorConfigType and starts every category checked.
     */
    open fun createCategory(key: Pair<Int, String>, lineColor: String, resultIndex: Int, colorConfigType: ColorConfigType?) = ChartCategory(
        title = key.second,
        dataSetIndex = key.first,
        dataSetKey = key.second,
        resultIndex = resultIndex,
        color = lineColor,
        checked = true
    )

    fun createDataSet(
        seriesIndex: Int,
        values: List<Entry>,
        dataSetLabel: String,
        visualizationType: VisualizationType,
        color: Int,
        isReadOnly: Boolean = false
    ) : ILineDataSet {
        return IndexedLineDataSet(seriesIndex, values.toMutableList(), dataSetLabel, isReadOnly).apply {
            setDrawHorizontalHighlightIndicator(false)
            setDrawValues(false)
            setDrawCircles(false)
            setColor(color)
            // Spline maps to cubic Bézier and step maps to stepped mode; every other type is drawn
            // as straight segments.
            mode = when(visualizationType){
                VisualizationType.SPLINE -> {
                    circleRadius = 0.05f
                    LineDataSet.Mode.CUBIC_BEZIER
                }
                VisualizationType.STEP -> LineDataSet.Mode.STEPPED
                else -> LineDataSet.Mode.LINEAR
            }
        }
    }

    /**
     * Keeps the row index the set was built for, along with a target flag exposed read-only as
     * isTarget.
     */
    class IndexedLineDataSet(val index: Int, values: List<Entry>,  label: String, private val target: Boolean): LineDataSet(values, label){
        val isTarget: Boolean
            get()  = target
    }

    /**
     * Hook applied before reindexing; by default every x value passes through unchanged.
     */
    open fun filterXValues(response: Visualization, xValuesExistingMap: MutableMap<Float, Boolean>): Map<Float, Boolean> {
        return xValuesExistingMap
    }

    /**
     * Colours are tried in this order: a fixed colour matching the lower-cased field and elementId
     * (or id) when the source is chart colour, then the resolved palette at colorIndex, then the
     * fixed list at colorIndex, and finally a random hex. Example: index 4 with 3 palette colours
     * and 5 fixed colours returns fixed entry 4.
     */
    private fun resolveEntryColor(id :String?, elementId: String?, field: String?, resolvedColor: ResolvedColor?,
                          fixedColor : List<FixedColor>, colorSource: String?, colorIndex: Int ): String {
        var hex: String? = null
        if (colorSource == ColorConfigType.CHART_COLOR.name) {

            hex = fixedColor.firstOrNull {
                it.field == (field?.lowercase(Locale.ROOT)) &&
                        it.value == (elementId ?: id)
            }?.hexValue

        }

        if (hex == null) {
            hex =
                if (colorIndex < (resolvedColor?.colors?.size ?: 0)) {
                    resolvedColor?.colors?.get(colorIndex)
                } else {
                    null
                }

        }
        if (hex == null && colorIndex < fixedColor.size && fixedColor.isNotEmpty()) {
            hex = fixedColor[colorIndex].hexValue
        }
        return hex ?: "#${randomHexColor()}"
    }

    /**
     * Falls back to a format built from 0, an empty string and daily frequency when no result has
     * one.
     */
    override fun getFormat(response: Visualization): Format {
       return response.data?.resultList?.firstOrNull()?.response?.metadata?.format
           ?: Format(0, "", SeriesFrequency.DAILY.name)
    }

    /**
     * Both buildXConfigs and buildDataSets iterate this list, so an override changes which results
     * are charted.
     */
    open fun getResultList(response: Visualization): List<Result>? {
        return response.data?.resultList
    }

    companion object

    /**
     * value is the parsed x, stringValue the raw cell, index the drawing position (reassigned by
     * sortXConfigs), and resultIndex the result the row came from.
     */
    data class XConfig(
        val value: Float,
        val stringValue:  String,
        var index: Float,
        val label: String,
        val resultIndex: Int
        )
}
