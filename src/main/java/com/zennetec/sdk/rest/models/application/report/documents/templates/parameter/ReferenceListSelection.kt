/*
 * Holds one value/display pair that Gson reads from capitalized or lowercase keys, and can split
 * comma-joined pairs into separate selections.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import com.google.gson.annotations.SerializedName as c_2

data class ReferenceListSelection(
    @c_2(alternate=["value"], value = "Value") val value: String? = null,
    @c_2(alternate = ["displayValue"], value = "DisplayValue") var displayValue: String? = null,
) {
    fun asMultiSelectList(): List<ReferenceListSelection> {
        val values = this.value?.split(",") ?: emptyList()
        // Limiting the split to the value count keeps extra commas in the last display; value
        // "a,b" with display "x,y,z" gives "x" and "y,z".
        val displays = this.displayValue?.split(',', limit = values.size) ?: listOf()
        // Blank values are dropped, but their index still counts, so each remaining value keeps
        // its own display.
        return values.mapIndexedNotNull { index, value ->  value.takeIf { it.isNotBlank() }?.let {
            ReferenceListSelection(it.trim(), displays.getOrNull(index)?.trim())
        } }
    }
}
fun Any.asReferenceListSelectionList() = (this as? List<*>)?.filterIsInstance<ReferenceListSelection>()
fun emptyReferenceListSelection() = ReferenceListSelection("", "")
fun ReferenceListSelection?.isNullOrEmpty() = this == null || this == emptyReferenceListSelection()
