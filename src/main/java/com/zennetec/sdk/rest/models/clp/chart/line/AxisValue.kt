package com.zennetec.sdk.rest.models.clp.chart.line

/**
 * A value on a chart axis and the text shown for it.
 */
class AxisValue {
    var value: String? = null

    var displayValue: String? = null
}
