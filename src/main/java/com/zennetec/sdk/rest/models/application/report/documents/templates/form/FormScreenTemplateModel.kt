package com.zennetec.sdk.rest.models.application.report.documents.templates.form

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a form screen.
 */
open class FormScreenTemplateModel : BaseTemplateModel()
