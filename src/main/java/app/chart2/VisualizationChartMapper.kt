/*
 * Turns a Visualization response into one stacked bar data set, keeping x-axis points, series
 * configs, element positions and categories as state that later calls read. buildDataSets drives
 * the flow: collectSeries gathers x points and series configs, and groupValuesBySeries files data
 * rows by x point and series. Each filed bucket becomes one stack value, with a matching
 * ChartFieldConfig, on a BarEntry per x position. buildChartData then orders the entries, moves
 * the "Other" bucket last, renumbers x, zeroes hidden categories and wraps everything in a
 * PatternedBarDataSet. buildVisualizationData and getSupportedFields read dataPoints and
 * categories, so they reflect the last buildDataSets call.
 */
package app.chart2

import android.graphics.Color
import app.ui.ColorUtils2
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.clp.chart.time.SeriesFrequency
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.Element
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Result
import com.zennetec.sdk.rest.models.visualization.SortByField
import com.zennetec.sdk.rest.models.visualization.SortByOrder
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import com.zennetec.sdk.rest.models.visualization.VisualizationProperties
import com.zennetec.sdk.rest.models.visualization.VisualizationType
import com.github.mikephil.charting.data.BarDataSet

class VisualizationChartMapper : ChartDataSource<BarDataSet, Visualization>() {
    /**
     * Series configs collected across results and deduplicated by id, with the first one kept.
     * createEntryInfo and createDataSet look labels and default colors up here.
     */
    private val seriesConfigs = mutableListOf<ChartCategory2>()
    private val lock = Any()

    companion object

    /**
     * Maps a group-by element id to its 1-based position among its group's elements.
     * createEntryInfo copies this position into rowIndex, which becomes the pattern key. A later
     * result overwrites the position of a repeated id.
     */
    private val elementIndexById = mutableMapOf<String?, Int>()
    /**
     * True with several results, or when any row of the single result, header included, has more
     * than two columns. buildDataSets uses this to turn sorting on.
     */
    private fun hasMultiColumnData(resultList: List<Result>): Boolean {
        if (resultList.size > 1) return true
        return resultList.any { result ->
            result.response.data?.any { it.size > 2 } == true
        }
    }

    /**
     * Reorders dataPoints by the first appearance of each id in the first column of the data rows
     * after the header. Points whose id never appears get a null position and go first. Example:
     * first columns b, a, b give b=0 and a=1, so points a, b, c become c, b, a.
     */
    private fun sortSeriesConfigs(result: Result) {
        val order = result.response.data?.drop(1)?.map { it.first().toString() }?.distinct() ?: emptyList()
        val orderIndex: Map<String?, Int> =
            order.withIndex().associate { it.value to it.index }

        dataPoints = dataPoints.sortedWith(compareBy(nullsFirst<Int>()) { orderIndex[it.id] }).toMutableList()
    }

    private fun collectSeries(visualization: Visualization) {
        visualization.data?.resultList
            ?.filterNot { it.response.data.isNullOrEmpty() }
            ?.forEachIndexed { index, result ->

                val metadata = result.response.metadata as? VisualizationDataMetadata ?: return@forEachIndexed

                val groupInfo = buildGroupInfo(result.response.data, metadata)

                // Element positions are recorded before any entry info is built, so
                // createEntryInfo can find them.
                groupInfo.groupBy?.elements?.let { indexElements(it) }

                val xAxisKey = groupInfo.xAxisKey
                val resolvedColor = ChartVisualizationUtils.getMetricColor(visualization, index)

                // An x-axis point is added only when its id is new, so the first result that
                // supplies an id fixes that point's label and color.
                buildPointsForAxis(
                    metadata = metadata,
                    xAxisKey = xAxisKey,
                    resolvedColor = resolvedColor,
                    fixedColor = visualization.colors.fixedColorList,
                    colorConfig = visualization.metadata.properties?.colorConfig?.sourceType?.name.orEmpty(),
                ).forEach { incoming ->
                    if (dataPoints.none { it.id == incoming.id }) dataPoints.add(incoming)
                }

                // This runs after each result, so the last non-empty result's row order sets the x
                // order before any later sort.
                sortSeriesConfigs(result)
                val color = ChartVisualizationUtils.getMetricColor(visualization, index)

                buildPointsFromMetadata(
                    metadata = metadata,
                    resolvedColor = color,
                    fixedColor = visualization.colors.fixedColorList,
                    colorConfig = visualization.metadata.properties?.colorConfig?.sourceType?.name.orEmpty(),
                ).let {
                    // With more than one group-by, the leading points, as many as the first
                    // group-by has elements, are dropped. The remaining points become series
                    // configs. A null element list drops nothing.
                    if (metadata.groupBy.size > 1) {
                        // Skip the points that belong to the first group-by's elements
                        it.drop(metadata.groupBy.first().elements?.size ?: 0)
                    } else {
                        it
                    }
                }.forEach { incoming ->
                    if (seriesConfigs.none { it.id == incoming.id }) seriesConfigs.add(incoming)
                }
            }

    }

    /**
     * Null ids are stored under the empty string.
     */
    private fun indexElements(elements: List<Element>) {
        elements.forEachIndexed { index, element ->
            elementIndexById[element.id.orEmpty()] = index + 1
        }
    }

    /**
     * Only the NAME field sorts, by label. Desc gives descending order, and any other order, null
     * included, gives ascending. compareValues ranks null labels lowest. A null or different field
     * returns the list unchanged.
     */
    private fun sortSeriesByName(
        sortBy: SortByField?,
        sortByOrder: SortByOrder?,
        xValuesConfig: List<ChartCategory2>,
    ): List<ChartCategory2> {
        var xValuesConfig1 = xValuesConfig
        sortBy?.let { sortField ->
            xValuesConfig1 = when (sortField) {
                SortByField.NAME -> if (sortByOrder == SortByOrder.Desc) {
                    xValuesConfig.sortedWith(Comparator { o1, o2 ->
                        compareValues(
                            o2.label,
                            o1.label
                        )
                    }).toMutableList()
                } else {
                    xValuesConfig.sortedWith(Comparator { o1, o2 ->
                        compareValues(
                            o1.label,
                            o2.label
                        )
                    }).toMutableList()
                }

                else -> xValuesConfig
            }
        }
        return xValuesConfig1
    }

    /**
     * Sorts by y value unless the field is NAME, REPORT_RANGE or CHOICE, which keep the given
     * order. Desc sorts descending and any other order sorts ascending. A null field still sorts.
     */
    private fun sortEntries(
        sortByOrder: SortByOrder?, sortByField: SortByField?, it: List<Entry>
    ): List<Entry> {
        var entries = it
        if (sortByField != SortByField.NAME && sortByField != SortByField.REPORT_RANGE && sortByField != SortByField.CHOICE) {
            entries = when (sortByOrder) {
                SortByOrder.Desc -> it.sortedWith(Comparator { e1, e2 ->
                    compareValues(
                        e2.y,
                        e1.y
                    )
                })

                else -> it.sortedWith(Comparator { e1, e2 ->
                    compareValues(
                        e1.y,
                        e2.y
                    )
                }).toList()
            }
        }
        return entries
    }

    /**
     * Files one data row under the pair of x point and series key. The key holds the matching
     * series config as its category only when the row has more than two columns.
     */
    private fun addSeriesValue(
        map: MutableMap<Pair<ChartCategory2, DataPoint>, Pair<Int, MutableList<String>>>,
        seriesIndex: Int,
        xIndex: Int,
        elementId: String,
        key: ChartCategory2,
        columns: List<String>,
        categoryIndex: Int,
        valueIndex: Int,
    ) {

        val entry = seriesConfigs.firstOrNull { it.id == elementId }

        val seriesConfig = DataPoint(seriesIndex, if (columns.size > 2) entry else null, categoryIndex, valueIndex)
        val seriesKey = Pair(key, seriesConfig)

        // A series already known for this x value and category gets the new columns appended
        val existing =
            map.keys.firstOrNull { it.first.id == key.id && it.second.category?.id == seriesConfig.category?.id && it.second.seriesIndex == seriesConfig.seriesIndex }

        // When a matching key exists, the row's columns are appended to the list stored under this
        // key, so one entry can hold several rows back to back. Otherwise a new entry records the
        // x position and a copy of the columns. createEntryInfo reads only the leading columns,
        // which come from the first row.
        if (existing != null) {
            map[seriesKey]?.second?.addAll(columns.toMutableList())
        } else {
            map[seriesKey] = Pair(xIndex, columns.toMutableList())
        }
    }


    /**
     * Adds one legend category per rowIndex, and the first field config for that index wins. The
     * checked state carries over from the previous build's categories. When there are none yet,
     * every category starts checked.
     */
    private fun ensureCategory(
        fieldConfig: ChartFieldConfig,
        categoriesMap: MutableMap<Int, ChartCategory>,
    ) {
        val matchedCategory = categories.firstOrNull { it.title == fieldConfig.placeholder && it.dataSetIndex == fieldConfig.rowIndex }
        val shouldBeChecked = categories.isEmpty() || matchedCategory?.checked == true

        if (!categoriesMap.containsKey(fieldConfig.rowIndex)) {
            categoriesMap[fieldConfig.rowIndex] = ChartCategory(
                fieldConfig.rowIndex,
                fieldConfig.placeholder,
                fieldConfig.placeholder,
                ColorUtils2.toArgbHex(fieldConfig.columnIndex),
                shouldBeChecked
            )
        }
    }


    /**
     * Entries are sorted first, then the Other bucket is moved, and only then are x values
     * renumbered from 0 in the final order.
     */
    private fun buildChartData(
        props: VisualizationProperties?,
        entries: MutableList<Entry>,
        categoriesMap: MutableMap<Int, ChartCategory>,
        isSortEnabled: Boolean,
    ): MutableList<BarDataSet> {
        var entries1: MutableList<Entry> = entries
        val chartData: MutableList<BarDataSet> = mutableListOf()
        var xIndex = 0F
        val colors = ArrayList<Int>()
        val patternKeysList = ArrayList<Int>()
        val updatedDataPoints = mutableListOf<ChartCategory2>()

        if (isSortEnabled) {
            // A missing order defaults to Desc here, while sortEntries on its own treats null as
            // ascending.
            val sortByOrder = props?.sortByOrder ?: SortByOrder.Desc
            val sortByField = props?.sortBy

            entries1 = sortEntries(sortByOrder, sortByField, entries).toMutableList()
        }

        // The "Other" bucket always goes to the end of the chart
        dataPoints.indexOfFirst { it.label == "Other" }.takeIf { it != -1 }?.let { otherIndex ->
            val otherEntry = entries.firstOrNull { entry ->
                (entry.data as? List<*>)?.any { (it as? ChartFieldConfig)?.title == dataPoints[otherIndex].id } == true
            } ?: return@let
            // The entry is found by matching the x id on its field configs to the "Other" data
            // point.
            entries1.removeIf { it.x == otherEntry.x }
            // Removing by x before appending keeps the bucket from appearing twice. At this point
            // x values are still the grouping positions, and each is unique because buildDataSets
            // merges entries by x.
            entries1.add(otherEntry)
        }

        // Each entry's yVals and data list run in parallel, so valueIndex addresses both the field
        // config and its stack slot.
        entries1.forEach { entry ->
            entry.x = xIndex
            val listOfEntry = entry.data as MutableList<ChartFieldConfig>
            listOfEntry.forEachIndexed { valueIndex, fieldConfig ->
                val sortKey = fieldConfig.title
                // categories still holds the previous build's list here. It is replaced only after
                // the loop.
                val category = categories.firstOrNull { it.title == fieldConfig.placeholder && it.dataSetIndex == fieldConfig.rowIndex }
                // A stack slot whose category is missing or unchecked is set to 0. This happens
                // only when at least one category exists and the value is nonzero.
                if (categories.isNotEmpty() && (category == null || !category.checked)) {
                    if (fieldConfig.textScale != 0F) (entry as BarEntry).setVals(entry.yVals
                        .toMutableList().apply { this[valueIndex] = 0F }.toFloatArray())
                }

                // dataPoints are gathered in final bar order through each config's title, which
                // holds the x id.
                sortKey?.let { key ->
                    dataPoints.firstOrNull { it.id == key }?.let { updatedDataPoints.add(it) }
                }
                // One color and one pattern key are added per stack slot, in slot order across all
                // entries.
                colors.add(fieldConfig.columnIndex)
                patternKeysList.add(fieldConfig.rowIndex)
            }
            xIndex += 1F
        }

        categories = categoriesMap.values.toMutableList()
        // dataPoints is reordered to the drawn order only when some title matched. Otherwise it
        // stays as it was.
        if (updatedDataPoints.isNotEmpty()) dataPoints = updatedDataPoints.distinct().toMutableList()
        // The colors that createDataSet sets from series configs are replaced here by the per-slot
        // colors.
        createDataSet(seriesConfigs, entries1.toMutableList(), patternKeysList)?.apply {
            setColors(colors)
            setDrawValues(false)
        }?.let { chartData.add(it) }

        return chartData

    }

    /**
     * Builds a map keyed by x point and series key. Each value holds the x position in the given
     * list and the collected columns. The data index counts only non-empty results, which matches
     * the index collectSeries uses.
     */
    private fun groupValuesBySeries(
        xValuesConfig: List<ChartCategory2>,
        response: Visualization,
    ): MutableMap<Pair<ChartCategory2, DataPoint>, Pair<Int, MutableList<String>>> {
        val seriesMap = mutableMapOf<Pair<ChartCategory2, DataPoint>, Pair<Int, MutableList<String>>>()
        val groupFieldByIndex = xValuesConfig.mapIndexed { xIndex, xKey ->
            response.data?.resultList
                ?.filterNot { it.response.data.isNullOrEmpty() }
                ?.mapIndexed { dataIndex, result ->
                    (result.response.metadata as? VisualizationDataMetadata)?.let { metadata ->

                        val datapoints = result.response.data?.drop(1)?.filter { it.first() == xKey.id }

                        val groupInfo = buildGroupInfo(result.response.data, metadata)
                        // The value column is located by the header row's "value" name. Index 1 is
                        // used when there is no header row or it names no "value" column.
                        val valueIndex = result.response.data?.first()?.indexOf("value")?.takeIf { it >= 0 } ?: 1

                        // With several results, every row for this x point is filed with its
                        // second column as the element id.
                        if ((response.data?.resultList?.size ?: 0) > 1) {
                            datapoints?.forEach { row ->
                                addSeriesValue(
                                    elementId = row[1],
                                    map = seriesMap,
                                    seriesIndex = dataIndex,
                                    xIndex = xIndex,
                                    key = xKey,
                                    categoryIndex = groupInfo.categoryIndex,
                                    valueIndex = valueIndex,
                                    columns = row,
                                )
                            }
                            return@mapIndexed null
                        }

                        // With one result, a row is filed under each group-by element whose id
                        // equals the row's category column. Rows that match no element are left
                        // out.
                        groupInfo.groupBy?.elements?.forEach { element ->
                            datapoints?.filter { row -> row[groupInfo.categoryIndex] == element.id }?.forEach { rows ->
                                addSeriesValue(
                                    elementId = element.id.orEmpty(),
                                    map = seriesMap,
                                    seriesIndex = dataIndex,
                                    xIndex = xIndex,
                                    key = xKey,
                                    categoryIndex = groupInfo.categoryIndex,
                                    valueIndex = valueIndex,
                                    columns = rows,
                                )
                            }
                        }
                    }
                }
        }
        return seriesMap
    }

    /**
     * Fills a ChartFieldConfig whose fields carry chart roles. fieldLabel is the category column,
     * textScale the numeric value and rowIndex the element position. placeholder is the series
     * name, columnIndex the color and title the x id.
     */
    private fun createEntryInfo(
        table: String?,
        data: MutableList<String>,
        xConfig: ChartCategory2?,
        seriesConfigList: MutableList<ChartCategory2>,
        format: Format?,
        dataSourceLabel: String?,
        fieldType: FieldType,
        configKey: DataPoint?,
        visualizationType: VisualizationType,
    ): ChartFieldConfig {
        val fieldConfig = ChartFieldConfig(
            HeaderStyle.NUMERIC_HEADER, fieldType, format, visualizationType
        )
        fieldConfig.valueSuffix = table
        // Without a key, columns 1 and 2 are taken as category and value.
        fieldConfig.fieldLabel = data[configKey?.categoryIndex ?: 1]
        // toFloat throws NumberFormatException when the value column isn't numeric.
        fieldConfig.textScale = data[configKey?.valueIndex ?: 2].toFloat()
         elementIndexById[fieldConfig.fieldLabel]?.let {
             fieldConfig.rowIndex = it
         }

        // Color.parseColor throws IllegalArgumentException for a default color it can't parse.
        seriesConfigList.firstOrNull { it.id == fieldConfig.fieldLabel }?.let { config ->
            fieldConfig.placeholder = config.label
            fieldConfig.sortKey = config.eventData?.query
            config.defaultColor?.let { fieldConfig.columnIndex = Color.parseColor(it) }
        }

        // A metric label, when given, replaces the series config's label.
        dataSourceLabel?.let {
            fieldConfig.placeholder = it
        }

        fieldConfig.tooltip = xConfig?.label ?: ""
        fieldConfig.title = xConfig?.id

        return fieldConfig
    }

    /**
     * Generic casts are unchecked at runtime, so the as? succeeds for any MutableList. Callers
     * must therefore pass BarEntry instances only.
     */
    private fun createDataSet(
        seriesConfigList: MutableList<ChartCategory2>,
        values: MutableList<Entry>,
        patternsKeys: MutableList<Int>,
    ): BarDataSet? {
        return (values as? MutableList<BarEntry>)?.let { entry ->
            PatternedBarDataSet(entry, patternsKeys).apply {
                // A series config without a default color contributes a null color.
                this.setColors(seriesConfigList.map { config -> config.defaultColor?.let { Color.parseColor(it) } })
            }
        }
    }

    /**
     * Only with several results is a color picked. SINGLE_COLOR indexes the metric palette by
     * category index, and other source types index it by series index. A single result returns the
     * existing columnIndex. A missing palette entry returns null and leaves columnIndex as it was.
     */
    private fun applyColor(
        visualization: Visualization,
        entryInfo: ChartFieldConfig,
        seriesIndex: Int,
        categoryIndex: Int,
    ): Int? {
        val colorSourceType = visualization.metadata.properties?.colorConfig?.sourceType?.name.orEmpty()
        val index = when (colorSourceType) {
            ColorConfigType.SINGLE_COLOR.name -> categoryIndex
            else -> seriesIndex
        }

        val colorHex = if ((visualization.data?.resultList?.size ?: 0) > 1) {
            val resolvedColor = ChartVisualizationUtils.getMetricColor(visualization, seriesIndex)
            resolvedColor?.colors?.getOrNull(index)
        } else {
            return entryInfo.columnIndex
        }

        colorHex?.let {
            val color = Color.parseColor(it)
            entryInfo.columnIndex = color
            return color
        }


        return null
    }

    /**
     * buildVisualizationData and getSupportedFields read the state this method refreshes:
     * dataPoints, seriesConfigs and, through buildChartData, categories.
     */
    override fun buildDataSets(response: Visualization): MutableList<BarDataSet> {
        val dataList = mutableListOf<Entry>()
        val resultCategories = sortedMapOf<Int, ChartCategory>()
        collectSeries(response)

        // Grouping happens before the sort by name, so the stored x positions follow the order
        // collectSeries left.
        val groupedData = groupValuesBySeries(dataPoints, response)

        // The table label comes from the last result's metadata.
        val table = (response.data?.resultList?.lastOrNull()?.response?.metadata as? VisualizationDataMetadata)
            ?.eventData?.table

        val properties = response.metadata.properties

        val isSortEnabled =  response.data?.resultList?.let { hasMultiColumnData(it) } == true
        if (isSortEnabled) {
            dataPoints = sortSeriesByName(
                properties?.sortBy, properties?.sortByOrder, dataPoints
            ).toMutableList()
        }

        val hasMultipleResults = (response.data?.resultList?.size ?: 0) > 1

        dataPoints.forEachIndexed { xIndex, xConfig ->
            val entryMap =
                groupedData.filterKeys { it.first.id == xConfig.id }

            entryMap.forEach { (seriesKey, values) ->
                val xKey = values.first.toFloat()
                val seriesConfig = seriesKey.second

                // The series' own result supplies the format passed on to the field config.
                val dataSourceLabel = response.data?.resultList?.get(seriesConfig.seriesIndex)?.response?.metadata?.format
                val entryInfo = createEntryInfo(
                    table = table,
                    data = values.second,
                    xConfig = xConfig,
                    seriesConfigList = seriesConfigs,
                    format = dataSourceLabel,
                    dataSourceLabel = ChartVisualizationUtils.getMetricLabel(response, seriesConfig.seriesIndex, hasMultipleResults),
                    fieldType = resolveAggregateType(response),
                    configKey = seriesConfig,
                    visualizationType = response.type
                )

                val value = entryInfo.textScale

                // Example: with two results, the second series gets rowIndex 2. With one result,
                // an entry left at -1 at x position 3 gets 4.
                if (entryInfo.rowIndex == -1 || hasMultipleResults) {
                    entryInfo.rowIndex = if(hasMultipleResults)seriesConfig.seriesIndex+1 else xIndex+1
                }

                // The returned color is ignored. The call matters for the columnIndex it sets on
                // entryInfo.
                applyColor(response, entryInfo, seriesConfig.seriesIndex, seriesConfig.categoryIndex)

                ensureCategory(entryInfo, resultCategories)

                // Stacks are built by appending: the value goes into yVals and its field config
                // into data at the same position.
                val existing = dataList.firstOrNull { it.x == xKey }

                if (existing != null) {
                    (existing as BarEntry).apply {
                        setVals(
                            yVals.toMutableList().apply {
                                add(value)
                            }.toFloatArray()
                        )
                        (data as? MutableList<ChartFieldConfig>)?.add(
                            entryInfo
                        )
                    }
                } else {
                    dataList.add(
                        BarEntry(
                            xKey,
                            mutableListOf(value).toFloatArray(),
                            mutableListOf(entryInfo)
                        )
                    )
                }
            }

        }
        return buildChartData(response.metadata.properties, dataList, resultCategories, isSortEnabled)
    }


    /**
     * Reads categories and dataPoints as the last buildDataSets call left them.
     */
    override fun buildVisualizationData(visualization: Visualization): NowMetadata {
        val metadata = visualization.metadata.properties
        val headerTitle = metadata?.headerTitle.orEmpty()
        val type = visualization.type
        val metricLabel =ChartVisualizationUtils.getResultLabel(visualization, 0).orEmpty()
        val format = getFormat(visualization)
        val yAxisTitle = metadata?.yAxisTitle
        val xAxisTitle = metadata?.xAxisTitle
        val compareField = getSupportedFields()
        val supportedCategory = categories
        val aggregateType = resolveAggregateType(visualization)
        return NowMetadata(
            compareField, metricLabel, format, yAxisTitle, xAxisTitle, aggregateType, supportedCategory,
            headerTitle, type
        )
    }

    override fun getSupportedFields(): MutableList<String> {
        val supportedFields = mutableListOf<String>()
        dataPoints.forEach {
            supportedFields += it.label
        }
        return supportedFields
    }

    /**
     * Only group-bys whose id equals xAxisKey count, and the loop stops at the first one that
     * yields points. When sortedElements exist, elements are ordered by their position there.
     * Elements absent from it get a null key and come first.
     */
    override fun buildPointsForAxis(
        metadata: VisualizationDataMetadata,
        xAxisKey: String?,
        resolvedColor: ResolvedColor?,
        fixedColor: MutableList<FixedColor>,
        colorConfig: String,
    ): MutableList<ChartCategory2> {
        val points = mutableListOf<ChartCategory2>()

        for (groupBy in metadata.groupBy.filter { it.id == xAxisKey }) {
            // Elements follow the position they have in the sorted elements, when present
            val sortedElements = if (!groupBy.sortedElements.isNullOrEmpty()) {
                val orderMap = groupBy.sortedElements?.withIndex()?.associate { it.value.id to it.index }
                groupBy.elements?.sortedWith(compareBy { orderMap?.get(it.id) })
            } else {
                groupBy.elements
            }

            val elementPoints = buildElementPoints(
                field = groupBy.label.orEmpty(),
                elements = sortedElements,
                resolvedColor = resolvedColor,
                fixedColor = fixedColor,
                colorConfig = colorConfig,
            )

            if (points.addAll(elementPoints)) break
        }

        return points
    }

    /**
     * When the first result has no format, falls back to a Format built from 0, an empty string
     * and the DAILY frequency name.
     */
    override fun getFormat(response: Visualization): Format {
        return response.data?.resultList?.firstOrNull()?.response?.metadata?.format
            ?: Format(
                0, "", SeriesFrequency.DAILY.name
            )

    }


}
