package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * A filter on yes, no or all.
 */
open class BooleanFilter : FiltersModel()
