package com.zennetec.sdk.rest.models.application.report.documents.templates.cells

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The template of a cells screen.
 */
open class CellsTemplateModel : BaseTemplateModel()
