package app.chart2

import android.content.res.Resources
import app.resources2.R

/**
 * Status text: either empty or a formatted label.
 */
sealed class StatusText {
    /** Empty status. */
    object Empty : StatusText()

    /** Status with formatted text. */
    abstract class Label : StatusText() {
        abstract val text: String
    }

    class PercentText(total: String, label: String, isDuration: Boolean, resources: Resources) : Label() {
        override val text: String = run {
            // Both formats receive 100 as their last argument. The label is used only when
            // isDuration is false.
            val maxValue = 100
            when {
                isDuration -> resources.getString(R.string.percent_of_duration, total, maxValue)
                else -> resources.getString(R.string.nci_percent_of, total, label, maxValue)
            }
        }
    }
}
