package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcelable
import app.accessibility4.Identifiable
import com.zennetec.sdk.utils.parcelable.Pair
import com.google.gson.annotations.SerializedName

/**
 * A cell of the filter screen: a filter or the sort order. It holds the values the cell offers
 * ([allValues], each a pair of value and label) and those the user picked ([selectedValues], in
 * slot order: a range keeps its minimum in slot 0 and its maximum in slot 1). Cells travel in
 * bundles, so each kind writes itself to a parcel.
 */
abstract class CellFilter : Cloneable, Parcelable, Identifiable {

    abstract override var id: String

    @SerializedName("Title")
    var title: String? = null

    var allValues: MutableList<Pair> = ArrayList()

    var selectedValues: MutableList<Pair> = ArrayList()

    /** Whether any value is picked. */
    val isSelected: Boolean
        get() = selectedValues.isNotEmpty()

    /** The picked values read as epoch milliseconds (date and time filters store them so). */
    val selectedDateInLong: List<Long>
        get() = selectedValues.mapNotNull { it.first?.toLongOrNull() }

    /** Offers [value], labelled by itself, unless it is offered already. */
    fun addValue(value: String) {
        if (findValue(value) == null) {
            allValues.add(Pair(value, value))
        }
    }

    /** The values a sorting cell offers (one merged sorting cell offers those of every sorting). */
    val sortingAllValues: List<Pair>
        get() = allValues

    /** Offers the sorting values [values] that are not offered yet. */
    fun addSortingValue(values: List<Pair>) {
        values.filterNot { allValues.contains(it) }.forEach { allValues.add(it) }
    }

    /** Picks the offered value [value]; nothing happens if it is not offered or picked already. */
    fun selectValue(value: String) {
        findValue(value)?.let { selectValue(it) }
    }

    fun selectValue(value: Pair) {
        if (!selectedValues.contains(value)) {
            selectedValues.add(value)
        }
    }

    /** Picks the offered value [value] into slot [position]. */
    fun selectValueAtPosition(value: String, position: Int) {
        findValue(value)?.let { selectedValues.add(position, it) }
    }

    /** Picks a value of a reference list, which the cell does not offer itself. */
    fun selectReferenceValue(value: Pair) {
        if (!allValues.contains(value)) {
            allValues.add(value)
        }
        selectValue(value)
    }

    /** Stops offering [value]; a pick of it stays until it is removed from the picks. */
    fun removeValueFromAllValues(value: String) {
        allValues.removeAll { it.first == value }
    }

    fun removeSelectedItem(position: Int) {
        selectedValues.removeAt(position)
    }

    /** The value picked in slot [position], or "" if that slot is empty. */
    fun getSelectedItemPosition(position: Int): String =
        selectedValues.getOrNull(position)?.first ?: ""

    fun setSelection(values: List<Pair>) {
        selectedValues = ArrayList(values)
    }

    fun clearSelection() {
        selectedValues.clear()
    }

    /** Drops the offered and the picked values. */
    fun clear() {
        allValues.clear()
        selectedValues.clear()
    }

    /** A copy whose value lists can change without changing this cell's. */
    public override fun clone(): CellFilter {
        val copy = super.clone() as CellFilter
        copy.allValues = ArrayList(allValues)
        copy.selectedValues = ArrayList(selectedValues)
        return copy
    }

    private fun findValue(value: String): Pair? = allValues.firstOrNull { it.first == value }
}
