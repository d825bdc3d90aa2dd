package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.google.gson.annotations.SerializedName as c_2

/**
 * A group (segment) of items of a server-generated view, one page of it at a time: the
 * pagination context asks the instance for the next page, isLast tells that none is left.
 */
open class SGVGroup<T>(
    @c_2("Id")
    var id: String? = null,
    @c_2("Title")
    var title: String? = null,
    @c_2("PaginationContext")
    var paginationContext: String? = null,
    @c_2("IsLast")
    var isLast: Boolean = false,
    @c_2("State")
    var state: GroupState? = GroupState.NORMAL,
    @c_2("Items")
    var items: MutableList<T> = ArrayList(),
    @c_2("RowsPerItemStream")
    var rowsPerItemStream: Int = 0,
) : Cloneable {

    var groupIsLast: Boolean
        get() = isLast
        set(value) {
            isLast = value
        }

    val isLoading: Boolean
        get() = state == GroupState.LOADING

    fun setStateNormal() {
        state = GroupState.NORMAL
    }

    /** The rows the next request asks for: the items up to the page that holds the position. */
    fun updatePaginationRowsPerItemStream(rows: Int) {
        rowsPerItemStream = rows
    }

    fun removeItemsAfterIndexInclusive(index: Int) {
        if (index < items.size) {
            items.subList(maxOf(index, 0), items.size).clear()
        }
    }

    fun insertItemsAt(index: Int, newItems: List<T>) {
        items.addAll(minOf(index, items.size), newItems)
    }

    /** A copy with its own item list, so paging one copy leaves the other as it was. */
    public override fun clone(): SGVGroup<T> {
        @Suppress("UNCHECKED_CAST")
        val copy = super.clone() as SGVGroup<T>
        copy.items = ArrayList(items)
        return copy
    }

    enum class GroupState {
        @c_2("Normal")
        NORMAL,

        @c_2("Loading")
        LOADING,

        @c_2("End")
        END,
    }
}
