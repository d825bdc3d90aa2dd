package app.chart2

import com.zennetec.sdk.rest.models.visualization.EventData

/**
 * A chart category with its label and type, plus an optional default color, field,
 * element id and event data.
 */
class ChartCategory2(
    val id: String?,
    val label: String,
    val type: String,
    defaultColor: String?,
    fieldName: String?,
    elementId: String?,
    eventData: EventData?
) {
    /**
     * These four properties are set only through the constructor; the private setters stop outside
     * code from changing them afterwards.
     */
    var defaultColor: String? = defaultColor
        private set

    var fieldName: String? = fieldName
        private set

    var elementId: String? = elementId
        private set

    var eventData: EventData? = eventData
        private set
}
