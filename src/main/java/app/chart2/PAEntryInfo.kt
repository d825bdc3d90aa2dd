/*
 * Holds a chart field configuration that always uses the PA header style. It adds nullable
 * per-point values that TargetLineChartMetadata.onEntryPrepared fills in: the change in y from the
 * previous entry, the target in effect, the signed gap to that target and the previous entry
 * itself.
 */
package app.chart2

import com.github.mikephil.charting.data.Entry
import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.Target
import com.zennetec.sdk.rest.models.visualization.VisualizationType

class PAEntryInfo(
    fieldType: FieldType,
    format: Format?,
    visualizationType: VisualizationType,
) : ChartFieldConfig(
    headerType = HeaderStyle.PA,
    fieldType = fieldType,
    format = format,
    visualizationType = visualizationType,
) {
    var yDifference: Float? = null
    var directionalDelta: Float? = null
    var target: Target? = null
    var previousEntry: Entry? = null
}
