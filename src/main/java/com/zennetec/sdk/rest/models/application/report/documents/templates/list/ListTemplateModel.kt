package com.zennetec.sdk.rest.models.application.report.documents.templates.list

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a list or master-detail screen.
 */
open class ListTemplateModel : BaseTemplateModel()
