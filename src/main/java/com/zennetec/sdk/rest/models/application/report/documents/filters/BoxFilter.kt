package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * A filter on a number range typed into a min and a max box.
 */
open class BoxFilter : FiltersModel()
