package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The template of a calendar screen: its groups are its days (each group's id is its date,
 * yyyy-MM-dd), and the calendar is bounded by its start and end dates (epoch milliseconds; 0 when
 * the calendar has no bound).
 */
open class CalendarTemplateModel : SGVTemplateModel<SGVGroup<ListTemplateItem>, ListTemplateItem>() {

    @c_2("StartDate")
    val startDate: Long = 0

    @c_2("EndDate")
    val endDate: Long = 0
}
