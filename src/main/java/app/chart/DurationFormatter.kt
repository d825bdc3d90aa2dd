/*
 * Turns a numeric y value into display text, using a Context.
 */
package app.chart

import android.content.Context

interface DurationFormatter {
    fun format(yValue: Long, context: Context) : String
}
