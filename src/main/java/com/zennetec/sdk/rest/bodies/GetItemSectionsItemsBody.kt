package com.zennetec.sdk.rest.bodies

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName as c_2

/**
 * Request body (REST API): get item sections items body: the sections whose items are wanted and
 * the context of the screen that shows them.
 */
class GetItemSectionsItemsBody(
    @c_2("SectionIds")
    val sectionIds: List<String>? = null,
    @c_2("Context")
    val context: JsonElement? = null,
)
