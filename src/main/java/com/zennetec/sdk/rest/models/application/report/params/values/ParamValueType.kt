package com.zennetec.sdk.rest.models.application.report.params.values

/**
 * The kind of value a parameter holds; each kind has its ParamValue subclass.
 */
enum class ParamValueType {
    STRING,
    INTEGER,
    DECIMAL,
    BOOLEAN,
    DATE,
    LIST,
    LIST_FILTER,
    IMAGE,
    GROUPED,
    MULTI_ENTRY,
}
