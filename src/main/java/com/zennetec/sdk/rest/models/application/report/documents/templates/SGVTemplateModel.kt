package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.zennetec.sdk.rest.models.sgv.ItemView
import com.google.gson.annotations.SerializedName as c_2

/**
 * A template of a server-generated view: its items in groups, and the item views that draw them.
 */
open class SGVTemplateModel<G : SGVGroup<I>, I : SGVItem> : BaseTemplateModel() {

    @c_2("Groups")
    var groups: MutableList<G> = ArrayList()

    @c_2("ItemViews")
    var itemViews: List<ItemView> = ArrayList()

    fun findGroup(groupId: String?): G? = groups.firstOrNull { it.id == groupId }

    /** The items of all groups, group after group. */
    fun getItems(): List<I> = groups.flatMap { it.items }
}
