package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * A filter on a choice from a list of values.
 */
open class ListFilter : FiltersModel()
