package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * A filter on a free text.
 */
open class TextFilter : FiltersModel()
