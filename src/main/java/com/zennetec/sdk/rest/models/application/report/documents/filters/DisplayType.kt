package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * How a filter is shown, and the model class a filter of that kind is read into (its cell in
 * FilterCellAdapter follows the class). A kind the app does not know reads as UNKNOWN.
 */
enum class DisplayType(val classOf: Class<out FiltersModel>) {
    UNKNOWN(FiltersModel::class.java),
    REFERENCE_LIST_FILTER(ListFilter::class.java),
    TEXT_FILTER(TextFilter::class.java),
    SLIDER_FILTER(SliderFilter::class.java),
    DATE_FILTER(DateFilter::class.java),
    BOX_FILTER(BoxFilter::class.java),
    DURATION_FILTER(DurationFilter::class.java),
    BOOLEAN_FILTER(BooleanFilter::class.java),
}
