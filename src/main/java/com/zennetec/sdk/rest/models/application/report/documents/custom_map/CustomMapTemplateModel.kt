package com.zennetec.sdk.rest.models.application.report.documents.custom_map

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a custom (indoor) map screen.
 */
open class CustomMapTemplateModel : BaseTemplateModel()
