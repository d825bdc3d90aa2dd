package com.zennetec.sdk.rest.responces

import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem
import com.zennetec.sdk.rest.models.sgv.ItemView
import com.google.gson.annotations.SerializedName as c_2

/**
 * Response (REST API): the document of a reference parameter's choice list, its items in groups
 * and the item views that draw them.
 */
class ParameterReferenceListResponse(
    @c_2("Document")
    val document: Document? = null,
) {
    class Document(
        @c_2("Content")
        val content: Content? = null,
    )

    class Content(
        @c_2("Template")
        val template: Template? = null,
    )

    class Template(
        @c_2("Groups")
        val groups: List<SGVGroup<SGVItem>>? = null,
        @c_2("ItemViews")
        val itemViews: List<ItemView>? = null,
    )
}
