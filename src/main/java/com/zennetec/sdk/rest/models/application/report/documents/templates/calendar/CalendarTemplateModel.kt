package com.zennetec.sdk.rest.models.application.report.documents.templates.calendar

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a calendar screen.
 */
open class CalendarTemplateModel : BaseTemplateModel()
