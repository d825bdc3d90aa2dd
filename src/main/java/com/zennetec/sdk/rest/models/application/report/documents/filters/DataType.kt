package com.zennetec.sdk.rest.models.application.report.documents.filters

/**
 * The type of the field a filter filters on: it decides how the filter's values are entered and
 * shown (number formats, date or date and time, choice or reference list values).
 */
enum class DataType {
    CHOICE_LIST,
    REFERENCE_LIST,
    DATE_TIME,
    FLOATING_POINT,
    CURRENCY,
    PRICE,
    DOUBLE,
    DECIMAL
}
