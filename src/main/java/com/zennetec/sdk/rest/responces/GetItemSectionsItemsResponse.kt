package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): get item sections items response: a feed of items for each section.
 */
open class GetItemSectionsItemsResponse {
    @c_2("ItemFeeds")
    var itemFeeds: List<ItemFeed>? = null
}
