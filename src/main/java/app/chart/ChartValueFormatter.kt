package app.chart

import java.text.DecimalFormat

/**
 * The donut's centre share (DonutChart): the value with at most one decimal, e.g. 25f gives "25" and 12.54f
 * "12.5", in the device's locale.
 */
object ChartValueFormatter {
    fun format(value: Float): String = DecimalFormat("0.#").format(value)
}
