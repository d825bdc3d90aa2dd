/*
 * Maps a visualization response to chart data sets and builds colored category points from
 * group-by or series metadata. The map method delegates to buildDataSets, while format, data sets,
 * visualization data and supported fields are left to subclasses. Every point builder gets its
 * colors from resolveColors, which takes a matching fixed color first, then a theme color, then
 * the shared palette. buildPointsForAxis replaces the dataPoints field on each call and returns
 * that same list.
 */
package app.chart2

import com.github.mikephil.charting.interfaces.datasets.IDataSet as ChartSeriesBase
import com.zennetec.sdk.rest.models.clp.chart.line.ChartCategory
import com.zennetec.sdk.rest.models.visualization.ColorConfigType
import com.zennetec.sdk.rest.models.visualization.Element
import com.zennetec.sdk.rest.models.visualization.FixedColor
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.ResolvedColor
import com.zennetec.sdk.rest.models.visualization.Visualization
import com.zennetec.sdk.rest.models.visualization.VisualizationDataMetadata
import java.security.SecureRandom

abstract class ChartDataSource<E : ChartSeriesBase<*>, T> : ResponseMapper<E, T> {

    /**
     * Replaced, not appended to, by each buildPointsForAxis call, which also returns this same
     * list object.
     */
    var dataPoints: MutableList<ChartCategory2> = mutableListOf()

    var categories: MutableList<ChartCategory> = mutableListOf()

    /**
     * Fallback palette that resolveColors indexes by its running position when the theme gives no
     * color.
     */
    protected val colorPalette: ColorPalette = ColorPalette(ColorPalette2.defaultColors())

    /**
     * Builds chart data points for each group value using the shared palette.
     */
    open fun buildElementPoints(
        field: String,
        elements: List<Element>?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ): List<ChartCategory2> {
        val points = mutableListOf<ChartCategory2>()
        // With null elements this is null, resolveColors returns an empty list and the loop below
        // does nothing.
        val elementIds = elements?.map { it.id.orEmpty() }
        // resolveColors adds exactly one color per id in input order, so colors[index] lines up
        // with each element.
        val colors = resolveColors(
            field = field,
            elementIds = elementIds,
            resolvedColor = resolvedColor,
            fixedColor = fixedColor,
            colorConfig = colorConfig
        )

        elements?.forEachIndexed { index, element ->
            val series = element.series?.firstOrNull()

            // An element with a series takes the first series' id and type and keeps its element
            // id; without one, the element id becomes the point id, the type is empty and
            // elementId is null.
            val point = if (series != null) {
                ChartCategory2(
                    id = series.id,
                    label = element.label.orEmpty(),
                    type = series.type.orEmpty(),
                    defaultColor = colors[index],
                    fieldName = field,
                    elementId = element.id,
                    eventData = element.eventData
                )
            } else {
                ChartCategory2(
                    id = element.id,
                    label = element.label.orEmpty(),
                    type = "",
                    defaultColor = colors[index],
                    fieldName = field,
                    elementId = null,
                    eventData = element.eventData
                )
            }
            points.add(point)
        }
        return points
    }

    fun randomHexColor(): String {
        val secureRandom = SecureRandom()
        // Draws three channel values in 0..255, joins them as comma-separated text, parses that
        // with parseRgbColor and returns the hex text of the resulting int.
        return Integer.toHexString(ChartVisualizationUtils.parseRgbColor("${secureRandom.nextInt(256)},${secureRandom.nextInt(256)},${secureRandom.nextInt(256)}"))
    }

    /**
     * Resolves the effective aggregate field type for a chart response.
     */
    open fun resolveAggregateType(visualization: Visualization): FieldType {
        // Takes the field type from the first result whose response metadata carries an aggregate.
        val aggregateFieldType = visualization.data?.resultList
            ?.firstOrNull { it.response.metadata?.aggregate != null }
            ?.response
            ?.metadata
            ?.aggregate
            ?.fieldType

        // Matches by asString; a missing or unknown type yields Numeric.
        return FieldType.values().find { it.asString == aggregateFieldType } ?: FieldType.Numeric
    }

    /**
     * Builds the value format for the given response.
     */
    abstract fun getFormat(response: T): Format

    /** The chart's data sets for the response; [map] is this. */
    abstract fun buildDataSets(response: T): List<E>

    /**
     * ResponseMapper entry point; all mapping work lives in the subclass's buildDataSets.
     */
    override fun map(response: T): List<E> = buildDataSets(response)

    /**
     * Resolves the primary group-by mapping for the first returned row.
     */
    internal fun buildGroupInfo(data: List<List<String>>?, md: VisualizationDataMetadata): GroupByMapping {
        // The first row is treated as headers; null or empty data gives a null group field and a
        // null groupByElement.
        val headers = data?.firstOrNull() ?: emptyList()
        val baseGroupByField = headers.getOrNull(0)
        // With headers region, product, value there are more than two columns and none named
        // change, so the group field is product at index 1; with region, value it is region at
        // index 0.
        val (groupByField, groupIndex) = if (headers.size > 2 && !headers.contains("change")) {
            Pair(headers.getOrNull(1), 1)
        } else {
            Pair(baseGroupByField, 0)
        }
        // Looks up the group by id and is null when no group-by entry matches.
        val groupByElement = md.groupBy.firstOrNull { it.id == groupByField }
        return GroupByMapping(groupByElement, baseGroupByField, groupIndex)
    }

    abstract fun buildVisualizationData(visualization: Visualization): ChartDataDetails

    abstract fun getSupportedFields(): List<String>

    companion object

    /**
     * Resolves final element colors, preferring fixed assignments and then theme palette colors.
     */
    protected open fun resolveColors(
        field: String,
        elementIds: List<String>?,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ): List<String> {
        val colors = mutableListOf<String>()
        // Palette position; only advanced when no fixed color was used
        var colorIndex = 0
        elementIds?.forEach { element ->
            if (colorConfig == ColorConfigType.CHART_COLOR.name || colorConfig == ColorConfigType.SINGLE_COLOR.name) {
                val hexValue = fixedColor.find {
                    (it.field == field.lowercase()) && (it.value == element)
                }?.hexValue
                if (hexValue != null) {
                    colors.add(hexValue)
                    // Skips the palette advance, so palette positions go only to elements without
                    // a fixed color.
                    return@forEach
                }
            }

            // Wraps the palette position once the theme list is used up; with three theme colors
            // and five unfixed elements the indices run 0, 1, 2, 0, 1. Without theme colors the
            // position keeps running through the built-in palette.
            val themeSize = resolvedColor?.colors?.size ?: 0
            if (themeSize > 0 && colorIndex >= themeSize) {
                colorIndex = 0
            }
            val themeColor = resolvedColor?.colors?.getOrNull(colorIndex)
            colors.add(themeColor ?: colorPalette.getColor(colorIndex))
            colorIndex++
        }
        return colors
    }

    /**
     * Builds points from the group-by metadata, falling back to one point per series.
     */
    open fun buildPointsFromMetadata(
        metadata: VisualizationDataMetadata,
        resolvedColor: ResolvedColor?,
        fixedColor: List<FixedColor>,
        colorConfig: String
    ): MutableList<ChartCategory2> {

        val returnList = mutableListOf<ChartCategory2>()
        // Each group's elements become points whose field name is the group's label.
        metadata.groupBy.forEach { element ->
            returnList.addAll(
                buildElementPoints(
                    element.label.orEmpty(), element.elements,
                    resolvedColor, fixedColor, colorConfig
                )
            )
        }

        // Used only when no group produced a point, giving one point per series with no field or
        // element link.
        if (returnList.isEmpty()) {

            val colors = resolveColors(
                field = "",
                elementIds = metadata.series.map { it.id.orEmpty() },
                resolvedColor = resolvedColor,
                fixedColor = fixedColor,
                colorConfig = colorConfig
            )

            metadata.series.forEachIndexed { index, series ->
                returnList.add(
                    ChartCategory2(
                        id = series.id,
                        label = series.label.orEmpty(),
                        type = series.type.orEmpty(),
                        defaultColor = colors[index],
                        fieldName = null,
                        elementId = null,
                        eventData = null
                    )
                )
            }
        }
        return returnList
    }

    /**
     * Builds points for the requested x-axis group-by field, stopping at the first group that yields points.
     */
    open fun buildPointsForAxis(metadata: VisualizationDataMetadata, xAxisKey: String?, resolvedColor: ResolvedColor?, fixedColor: MutableList<FixedColor>, colorConfig: String):MutableList<ChartCategory2> {

        // Clears points left over from an earlier call before collecting new ones.
        dataPoints= mutableListOf()

        for (element in metadata.groupBy.filter { it.id == xAxisKey }) {
            // addAll is true only when points were added, so the loop stops at the first matching
            // group that has elements and skips groups without any.
            if (dataPoints.addAll(buildElementPoints(element.label.orEmpty(),
                    element.elements, resolvedColor, fixedColor, colorConfig))) break
        }
        return dataPoints
    }
}
