package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * How a filter is shown, and the model class a filter of that kind is read into.
 */
enum class DisplayType(val classOf: Class<out FiltersModel>) {
    UNKNOWN(FiltersModel::class.java),
    REFERENCE_LIST_FILTER(ListFilter::class.java),
}
