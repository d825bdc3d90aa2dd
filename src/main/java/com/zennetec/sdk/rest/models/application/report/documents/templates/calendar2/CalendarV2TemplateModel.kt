package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import com.google.gson.annotations.SerializedName as c_2
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel

/**
 * The template of a calendar (version 2) screen: its groups hold the events (Calendar2ViewModel
 * reads its groups and item views).
 */
open class CalendarV2TemplateModel : SGVTemplateModel<SGVGroup<Calendar2ListItem>, Calendar2ListItem>() {

    @c_2("HideFilters")
    val hideFilters: Boolean = false
}
