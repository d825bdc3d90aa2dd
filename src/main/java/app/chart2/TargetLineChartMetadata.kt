/*
 * Builds a line chart that plots result series together with a black stepped target line.
 * getResultList drops the first result, and the first remaining result supplies the saved targets
 * and the format. sortXConfigs and filterXValues add each target's start date to the x axis so
 * that every target has a slot. buildDataSets then places one entry per target and appends the
 * target set after the base sets. onEntryPrepared fills each point's PAEntryInfo, made by
 * createEntryInfo, with its change from the previous point, the target in effect and the signed
 * gap to that target.
 */
package app.chart2

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet as e
import android.graphics.Color
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.IndicatorDirection
import com.zennetec.sdk.rest.models.visualization.Result
import com.zennetec.sdk.rest.models.visualization.SingleScoreDataMetadata
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationType

class TargetLineChartMetadata(xAxisThreshold: Int?) : LineChartBuilder(xAxisThreshold) {

    override fun getResultList(response: Visualization): List<Result>? {
        // First elements from list always contains data, second for Target
        val resultList = response.data?.resultList?.drop(1)
        return resultList
    }

    /** Render labels by xConfigs
     * add empty data for target dataset based on target startDate
     * */
    override fun sortXConfigs(
        response: Visualization,
        xConfigList: MutableList<XConfig>,
    ): List<XConfig> {
        // These lookups all use the list after the drop, so resultCount is one less than the raw
        // result count.
        val resultCount = getResultList(response)?.size ?: 0
        val savedTargets = getResultList(response)?.firstOrNull()?.response?.targets
        val format = getResultList(response)?.firstOrNull()
            ?.response?.metadata?.format

        if (!savedTargets.isNullOrEmpty()) {
            savedTargets.mapIndexed { index, target ->
                if (xConfigList.none { it.value == target.startDate }) {
                    // A start date before the first x value, or a null one, is clamped to that
                    // value. For example, with a first x of 5 and a start of 3, the config goes at
                    // 5. If there are no configs, the floor is 0.
                    val xValue = xConfigList.firstOrNull()?.value ?: 0.0f
                    val setDate = target.startDate?.takeIf { it >= xValue } ?: xValue
                    // Copies the format with unitFormat set to the bare {0} placeholder for this
                    // label only, so the shared format stays unchanged.
                    val fMTadjustedFormat = format?.copy(
                        unitFormat = "{0}"
                    )

                    val displayValue = ChartVisualizationUtils.formatValue(
                        setDate,
                        fMTadjustedFormat,
                    )
                    // The config is appended unsorted, and super.sortXConfigs orders it. Its
                    // render index is the target's position in the target list.
                    xConfigList.add(
                        XConfig(
                            setDate,
                            setDate.toString(), // Value
                            index.toFloat(), // Index for rendering
                            displayValue, // Formatted value
                            resultCount,
                        ),
                    )
                }
            }
        }
        return super.sortXConfigs(response, xConfigList)
    }

    override fun filterXValues(
        response: Visualization,
        xValuesExistingMap: MutableMap<Float, Boolean>,
    ): MutableMap<Float, Boolean> {
        val savedTargets = getResultList(response)?.firstOrNull()?.response?.targets
        // Marks each target's start date as present so the base builder keeps an x slot for it.
        // Existing keys keep their values, and a null start date is stored under 0.
        if (!savedTargets.isNullOrEmpty()) {
            savedTargets.forEach {
                if (!xValuesExistingMap.containsKey(it.startDate))
                    xValuesExistingMap[it.startDate ?: 0.0f] = true
            }
        }
        return xValuesExistingMap
    }

    override fun buildDataSets(response: Visualization): MutableList<e> {
        val dataSets = super.buildDataSets(response).toMutableList()
        val resultCount = getResultList(response)?.size ?: 0
        val targets = getResultList(response)?.firstOrNull()?.response?.targets
        val format = getResultList(response)?.firstOrNull()
            ?.response?.metadata?.format
        // Hour-of-day aggregation, like a reached threshold, switches the target's x position to
        // the sorted x value map.
        val isAggregateTimeByHOD = format?.frequency == "hourOfDay"
        val xValuesSortedMap = sortedXValues
        if (!targets.isNullOrEmpty()) {
            val targetEntries = ArrayList<Entry>()
            // In the normal case a target's x is the index of the x config with an equal value,
            // and a missing match becomes 0. Otherwise it is the start date's position among the
            // sorted keys, and indexOf returns -1 when the date is absent. A null target value is
            // plotted as 0.
            targets.map { target ->
                val xIndex: Float? = if (!thresholdReached && !isAggregateTimeByHOD) {
                    xConfigs.firstOrNull { it.value == target.startDate }?.index
                } else {
                    xValuesSortedMap.keys.indexOf(target.startDate).toFloat()
                }
                targetEntries.add(
                    Entry(
                        xIndex ?: 0.0f,
                        target.value ?: 0.0f,
                    ),
                )
            }
            // This requires at least one base data set, the last being a LineDataSet with at least
            // one entry; last() throws otherwise.
            val lastDataSetRef = (dataSets.last() as LineDataSet)
            val lastAddedEntry = lastDataSetRef.values.last()
            // The last target value is carried to the last plotted x so that the step line spans
            // the series. For example, targets at x 0 and 3 with the series ending at 6 gain a
            // point at (6, last target y).
            if (!targetEntries.any { it.x == lastAddedEntry.x }) {
                targetEntries.add(Entry(lastAddedEntry.x, targetEntries.last().y))
            }
            // The target set gets a result index one past resultCount, the label Target, step
            // rendering and black.
            dataSets.add(
                createDataSet(
                    resultCount + 1,
                    targetEntries,
                    "Target",
                    VisualizationType.STEP,
                    Color.BLACK,
                    true,
                ),
            )
        }

        return dataSets
    }

    override fun createEntryInfo(
        filedType: FieldType,
        format: Format?,
        type: VisualizationType,
        xValue: Float,
    ): ChartFieldConfig {
        // The x value is kept in maxValue, which onEntryPrepared compares with target start dates.
        return PAEntryInfo(
            filedType,
            format,
            type,
        ).also {
            it.maxValue = xValue
            it.headerType = HeaderStyle.PA
        }
    }

    override fun buildLineDataSets(
        dataMap: Map<Pair<Int, String>, List<Entry>>,
        lineColors: Map<Int, String>,
        entryInfoMap: Map<Float, MutableList<ChartFieldConfig>>,
        type: VisualizationType,
        oldCategories: List<ChartCategory>,
        resultIndex: Int,
        response: Visualization,
    ): List<e> {
        val lineDataSetList =
            super.buildLineDataSets(
                dataMap,
                lineColors,
                entryInfoMap,
                type,
                oldCategories,
                resultIndex,
                response,
            )
        // A resolved line colour overrides the colours that the base builder gave the plotted
        // series.
        response.getLineColor()?.also {
            getColor(lineDataSetList, it)
        }
        return lineDataSetList
    }

    override fun onEntryPrepared(
        entry: Entry,
        previousEntry: Entry?,
        response: Visualization,
    ) {
        // Metadata comes from the first raw result, while targets come from the first result after
        // the drop.
        val metadata = response.data?.resultList?.firstOrNull()
            ?.response?.metadata
        val metadataNow = metadata as? SingleScoreDataMetadata
        val savedTargets = getResultList(response)?.firstOrNull()
            ?.response?.targets
        (entry.data as MutableList<ChartFieldConfig>).forEach { entryInfo ->
            (entryInfo as PAEntryInfo).also {
                // The first entry has no previous entry, so its yDifference stays null.
                if (previousEntry != null) {
                    it.yDifference = entry.y - previousEntry.y
                }
                // Picks the last target in list order whose start date is at or before this
                // point's x. For example, with targets at 0 and 5, x 4 gets the first and x 7 gets
                // the second. A null start date or a null maxValue throws.
                it.target = savedTargets?.lastOrNull { target ->
                    // Identify the corresponding target based on the startDate
                    target.startDate!! <= it.maxValue!!
                }
                it.previousEntry = previousEntry
                it.target?.also { target ->
                    it.directionalDelta =
                        indicatorDelta(target.value ?: 0.0f, entry.y, metadataNow?.indicatorDirection ?: IndicatorDirection.NONE)
                }
                // Stores the parsed colour int that PointMarkerView uses to draw its circle.
                response.getLineColor()?.also { lineColor ->
                    it.columnIndex = Color.parseColor(lineColor)
                }
            }
        }
    }

    private fun indicatorDelta(
        targetValue: Float,
        yValue: Float,
        indicatorDirection: IndicatorDirection,
    ): Float {
        // MAXIMIZE gives y minus target, and NONE and MINIMIZE give target minus y. For example,
        // target 10 and y 12 give 2 when maximizing and -2 otherwise.
        return when (indicatorDirection) {
            IndicatorDirection.NONE, IndicatorDirection.MINIMIZE -> targetValue - yValue
            IndicatorDirection.MAXIMIZE -> yValue - targetValue
        }
    }

    private fun Visualization.getLineColor(): String? {
        // Without a default colour list, a fixed colour is used unless the colour source is
        // DEFAULT, in which case null leaves the base colours alone. With a list, the
        // qualitative-0 entry's hex value is used, or null if that entry is absent.
        return if (colors.defaultColorList.isNullOrEmpty()) {
            val colorConfigType = this.metadata.properties?.colorConfig?.sourceType
            if (colorConfigType != ColorConfigType.DEFAULT) {
                "#0AB8D9"
            } else {
                null
            }
        } else {
            colors.defaultColorList?.find { it.cssCustomProperty == "--now-datavis_color--qualitative-0" }?.hexValue
        }
    }

    // Applies the line color to every data set that is not the target line
    private fun getColor(lineDataSetList: List<e>, lineColor: String) {
        // Only IndexedLineDataSet instances are considered; any other data set type keeps its
        // colour.
        val plots = lineDataSetList.filter { (it as? IndexedLineDataSet)?.isTarget == false }
        plots.forEach {
            (it as? IndexedLineDataSet)?.setColor(Color.parseColor(lineColor))
        }
    }

    override fun createCategory(
        key: Pair<Int, String>,
        lineColor: String,
        resultIndex: Int,
        colorConfigType: ColorConfigType?,
    ): ChartCategory {
        // Whenever the colour source is not DEFAULT, including when it is null, categories get the
        // same fixed colour that getLineColor gives the lines.
        return super.createCategory(
            key,
            if (colorConfigType != ColorConfigType.DEFAULT) "#0AB8D9" else lineColor,
            resultIndex,
            colorConfigType,
        )
    }
}
