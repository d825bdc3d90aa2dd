package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a calendar (version 2) screen.
 */
open class CalendarV2TemplateModel : BaseTemplateModel()
