package com.zennetec.sdk.rest.models.sgv.cells

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName as c_2

/**
 * A checklist: its items and the record fields a change is written to (the item's id under
 * [listItemIdFieldId], its checked state under [valueFieldId]); it is fulfilled once every item
 * is checked.
 */
open class ChecklistCell : Cell(), ConditionCell {

    @c_2("Items")
    var items: List<Item> = emptyList()

    @c_2("ListItemIdFieldId")
    var listItemIdFieldId: String? = null

    @c_2("ValueFieldId")
    var valueFieldId: String? = null

    /** When the checklist was last changed here (ms since the epoch). */
    @Transient
    var timestamp: Long = 0

    @Transient
    private val fulfilled = MutableLiveData(false)

    @Transient
    @Volatile
    private var fulfilledValue = false

    override var isFulfilled: Boolean
        get() = fulfilledValue
        set(value) {
            fulfilledValue = value
            fulfilled.postValue(value)
        }

    override fun getIsFulfilledLiveData(): LiveData<Boolean> = fulfilled

    /**
     * One row of the checklist.
     */
    class Item {
        @c_2("Id")
        var id: String? = null

        @c_2("Title")
        var title: String? = null

        @c_2("Checked")
        var isChecked: Boolean = false

        @c_2("AllowChangeState")
        var isAllowChangeState: Boolean = true
    }
}
