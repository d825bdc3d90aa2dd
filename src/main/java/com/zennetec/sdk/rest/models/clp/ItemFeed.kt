package com.zennetec.sdk.rest.models.clp

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.google.gson.annotations.SerializedName as c_2

/**
 * The items of one section: the list document that holds them, for the section and the document
 * the section names.
 */
class ItemFeed {
    @c_2("SectionId")
    var sectionId: String = ""

    @c_2("DocumentId")
    var documentId: String? = null

    @c_2("Document")
    var fullDocumentNetworkModel: FullDocumentNetworkModel? = null

    /**
     * Puts the refreshed item in place of the item with its record id in this feed's list (in its
     * group, when it names one); true when an item was replaced.
     */
    fun updateRefreshItem(refreshedItem: RefreshedItem): Boolean {
        val item = refreshedItem.item ?: return false
        if (refreshedItem.documentId != null && refreshedItem.documentId != documentId) return false
        val template = fullDocumentNetworkModel?.content?.template as? ListTemplateModel ?: return false
        for (group in template.groups) {
            if (refreshedItem.groupId != null && group.id != refreshedItem.groupId) continue
            val index = group.items.indexOfFirst { it.id == refreshedItem.recordId }
            if (index != -1) {
                group.items[index] = item
                return true
            }
        }
        return false
    }
}
