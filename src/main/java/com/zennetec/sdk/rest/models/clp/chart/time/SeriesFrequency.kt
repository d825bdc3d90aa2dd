package com.zennetec.sdk.rest.models.clp.chart.time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The period between the points of a time axis, as a report's format names it ("daily" ...): its
 * length and how a point's time is written.
 */
enum class SeriesFrequency(private val pattern: String, private val days: Long) {
    DAILY("MMM d", 1),
    WEEKLY("MMM d", 7),
    MONTHLY("MMM yyyy", 30),
    QUARTERLY("MMM yyyy", 91),
    YEARLY("yyyy", 365);

    /** The time (milliseconds since the epoch) written for this period. */
    fun format(time: Long): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** The length of one period, in milliseconds. */
    fun milliseconds(): Float = TimeUnit.DAYS.toMillis(days).toFloat()
}
