package com.zennetec.mobilesky.utils

import android.content.res.Resources
import app.resources2.ResourceIds
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Dates as screen readers hear them.
 */
object DateFormatter2 {

    /** The date in the locale's full style ("Tuesday, March 5, 2024"), after "Today, " when it is today. */
    @JvmStatic
    fun formatDateWithToday(date: LocalDate, resources: Resources): String {
        val text = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
        return if (date == LocalDate.now()) resources.getString(ResourceIds.todayLabel) + ", " + text else text
    }
}
