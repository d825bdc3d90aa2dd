package com.zennetec.sdk.rest.models.application.report.documents.filters

import com.google.gson.annotations.SerializedName as c_2

/**
 * The filters a list screen's filter request answers with (SGFilterResponse): its filter
 * conditions and sortings, and the categories that group them by id (Category's
 * FilterConditionIds/ItemSortingIds). The document view model hands them to its subclasses
 * (onServerFilters). The JSON keys follow Category's id lists.
 */
class ServerFilters {
    @c_2("FilterConditions")
    val filterConditions: List<FiltersModel>? = null

    @c_2("ItemSortings")
    val itemSortings: List<ItemSorting>? = null

    @c_2("Categories")
    val categories: List<Category>? = null
}
