package com.zennetec.sdk.rest.models.application.report.documents.templates

import com.google.gson.annotations.SerializedName as c_2

/**
 * One item of a document fetched again after a change (a client refresh): the record, the group
 * and document it belongs to, and its new content.
 */
data class RefreshedItem(
    @c_2("RecordId")
    val recordId: String? = null,
    @c_2("GroupId")
    val groupId: String? = null,
    @c_2("DocumentId")
    val documentId: String? = null,
    @c_2("Item")
    val item: CellsItem? = null,
    var isDisplayed: Boolean = false,
)
