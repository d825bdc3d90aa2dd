package com.zennetec.sdk.rest.models.application.report.documents.templates.search

import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel

/**
 * The results of a genius (AI) search.
 */
open class GeniusResultsTemplateModel : BaseTemplateModel()
