/*
 * Holds the entries of a multi-entry field as numbered wrappers. addParamValue numbers each new
 * entry, while removeLast and remove drop entries without renumbering the rest. The list is
 * parceled as a typed list of wrappers.
 */
package com.zennetec.sdk.rest.models.application.report.params.values

import android.os.Parcel
import android.os.Parcelable

/**
 * The entries of a field that takes several values, in the order they were entered.
 */
class MultiEntryParamValue(id: String?, entries: ArrayList<ParamValueWrapper> = ArrayList()) :
    ParamValue<ArrayList<ParamValueWrapper>>(id, entries) {

    override fun getType() = ParamValueType.MULTI_ENTRY

    /**
     * Adds an entry numbered one past the highest number in use.
     */
    fun addParamValue(paramValue: ParamValue<*>) {
        val entries = getValue() ?: ArrayList<ParamValueWrapper>().also { setValue(it) }
        // The new number is one more than the highest number in use, not the list size. For
        // example, with entries 0, 1 and 2, after removing 1 the next entry gets 3, so numbers
        // stay unique. An empty or null list starts at 0.
        entries += ParamValueWrapper((entries.maxOfOrNull { it.id } ?: -1) + 1, paramValue)
    }

    fun removeLast() {
        getValue()?.removeLastOrNull()
    }

    fun remove(paramValueWrapper: ParamValueWrapper) {
        getValue()?.remove(paramValueWrapper)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(getId())
        parcel.writeTypedList(getValue().orEmpty())
    }

    companion object CREATOR : Parcelable.Creator<MultiEntryParamValue> {
        override fun createFromParcel(parcel: Parcel): MultiEntryParamValue {
            val id = parcel.readString()
            val entries = ArrayList<ParamValueWrapper>()
            parcel.readTypedList(entries, ParamValueWrapper.CREATOR)
            return MultiEntryParamValue(id, entries)
        }

        override fun newArray(size: Int): Array<MultiEntryParamValue?> = arrayOfNulls(size)
    }
}
