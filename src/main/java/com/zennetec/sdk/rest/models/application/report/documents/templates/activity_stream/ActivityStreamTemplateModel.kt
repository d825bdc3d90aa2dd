package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of an activity stream screen.
 */
open class ActivityStreamTemplateModel : BaseTemplateModel()
