package com.zennetec.sdk.rest.bodies

import java.time.LocalDate
import com.google.gson.annotations.SerializedName as c_2

/**
 * Conditions sent with a document or group request, such as the time span a calendar shows.
 */
data class QueryParameters(
    @c_2("TimeSpanCondition")
    val timeSpanCondition: TimeSpanCondition? = null,
)

/**
 * The days from [startDate] to [endDate], as ISO dates (2024-05-31).
 */
data class TimeSpanCondition(
    @c_2("StartDate")
    val startDate: String,
    @c_2("EndDate")
    val endDate: String,
) {
    constructor(startDate: LocalDate, endDate: LocalDate) : this(startDate.toString(), endDate.toString())
}

fun TimeSpanCondition.startLocalDate(): LocalDate = LocalDate.parse(startDate)

fun TimeSpanCondition.endLocalDate(): LocalDate = LocalDate.parse(endDate)
