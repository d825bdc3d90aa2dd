/*
 * Carries one chart field's display settings. Field type, format and visualization type are fixed
 * at construction, header style can be changed from anywhere, and the other values can only be set
 * within the module.
 */
package app.chart2

import com.zennetec.sdk.rest.models.visualization.Format
import com.zennetec.sdk.rest.models.visualization.VisualizationType

open class ChartFieldConfig(
        headerType: HeaderStyle,
        val fieldType: FieldType,
        val format: Format?,
        val visualizationType: VisualizationType){
    /**
     * A plain var, unlike the constructor-only properties, so the header style can change after
     * construction.
     */
    var headerType = headerType
    var textScale: Float = 0f
    var valueSuffix: String? = null
        internal set

    var title: String? = null
        internal set

    var maxValue: Float? = null
        internal set

    var minValue: Float? = null
        internal set

    /**
     * Row and column indexes stay -1 until code in the module sets them.
     */
    var rowIndex: Int = -1
        internal set

    var columnIndex: Int = -1
        internal set

    var fieldLabel: String? = null
        internal set

    var placeholder: String = ""
        internal set
    var precision = -1
        internal set

    var tooltip = ""
        internal set
    var description: String? = ""
        internal set

    var caption: String? = ""
        internal set

    var headerText: String? = null
        internal set

    var sortKey: String? = null
        internal set
}
