package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.application.report.params.ParamListItem
import com.google.gson.annotations.SerializedName as c_2

/**
 * A page of a list, with the message shown above it.
 */
class ListResponse {
    @c_2("List")
    private val list: ItemList? = null

    fun getList(): ItemList? = list

    class ItemList {
        @c_2("Items")
        private val items: MutableList<ParamListItem>? = mutableListOf()

        @c_2("Message")
        var message: String? = null

        fun getItems(): MutableList<ParamListItem> = items ?: mutableListOf()
    }
}
