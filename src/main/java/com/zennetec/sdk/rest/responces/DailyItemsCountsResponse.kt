package com.zennetec.sdk.rest.responces

import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): daily items counts response: how many items the calendar shows on each day.
 */
open class DailyItemsCountsResponse {
    @c_2("DailyItemsCounts")
    val dailyItemsCounts: List<DailyItemsCount> = emptyList()

    /** The count of one day. */
    class DailyItemsCount(
        @c_2("DateComponent")
        val dateComponent: DateComponent,
        @c_2("Count")
        val count: Int,
    )

    /** A day as year, month (1 to 12) and day of month. */
    class DateComponent(
        @c_2("Year")
        val year: Int,
        @c_2("Month")
        val month: Int,
        @c_2("Day")
        val day: Int,
    )
}
