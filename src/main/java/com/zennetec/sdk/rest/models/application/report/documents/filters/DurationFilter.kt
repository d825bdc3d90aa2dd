package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * A filter on a duration range.
 */
open class DurationFilter : FiltersModel()
