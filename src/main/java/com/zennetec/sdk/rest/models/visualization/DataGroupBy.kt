package com.zennetec.sdk.rest.models.visualization

/**
 * A field a visualization's data is grouped by: its id and label, the field's type, and its values
 * (elements), optionally with the order they are to be shown in.
 */
data class DataGroupBy(
    val fieldType: String? = null,
    val id: String? = null,
    val label: String? = null,
    val elements: List<Element>? = null,
    val sortedElements: List<Element>? = null,
)
