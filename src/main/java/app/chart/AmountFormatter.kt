package app.chart

import android.content.Context
import java.text.NumberFormat

/** Formats a slice's amount for the pie legend, grouped in the device's locale. */
object AmountFormatter {
    fun format(amount: Double, context: Context): String =
        NumberFormat.getNumberInstance(context.resources.configuration.locales[0]).format(amount)
}
