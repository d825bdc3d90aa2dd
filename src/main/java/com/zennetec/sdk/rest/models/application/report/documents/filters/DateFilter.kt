package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * A filter on a date, or a date range.
 */
open class DateFilter : FiltersModel()
