/*
 * Turns a chart field config into display text and an accessibility id; duration fields use the
 * long-duration formatter, unit formats get "{0}" replaced by the value at the config's precision
 * (0 when unset), and anything else prints the raw value.
 */
package app.chart2

import app.chart2.ChartFieldConfig as EntryInfo
import android.content.Context
import app.accessibility4.Identifiable
import app.chart.BarRangeHelper
import app.chart.LongDurationFormatter

open class CategoryEntryLabel(val entryInfo: EntryInfo) : Identifiable {
    fun getFormattedValue(context: Context): String {
        return when {
            entryInfo.fieldType == FieldType.Duration -> {
                LongDurationFormatter().format(entryInfo.textScale.toLong(), context)
            }
            entryInfo.format != null && entryInfo.format?.unitFormat != null -> {
                entryInfo.format?.unitFormat?.replace("{0}", BarRangeHelper.formatValue(entryInfo.textScale, entryInfo.format?.precision ?: 0)) ?: ""
            }
            else -> entryInfo.textScale.toString()
        }
    }

    /**
     * Caption and field label count as empty when null, so entries with equal parts share an id.
     */
    override val id: String
        get() = (entryInfo.caption ?: "") + (entryInfo.fieldLabel ?: "") + " + " + entryInfo.placeholder
}
