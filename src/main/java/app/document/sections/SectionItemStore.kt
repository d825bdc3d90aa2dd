/*
 * Holds the list items of each section under a key of section id and optional section document id.
 * Entries are added or replaced one section at a time, and each section's parameter documents are
 * passed to ParameterDocumentViewModel.
 */
package app.document.sections

import androidx.core.util.Pair
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import app.document.model.ParameterDocumentViewModel

/**
 * Store for section items and associated parameterDocuments.
 */
class SectionItemStore(
    private var map: MutableMap<Pair<String, String?>, List<AlpItemModel>>,
    private val parameterDocumentRepository: ParameterDocumentViewModel,
) {
    /**
     * Returns the backing map itself, so entries added later by putSection are visible to whoever
     * holds it.
     */
    fun getSectionItems() = map

    fun getItemsFor(sectionId: String, sectionDocumentId: String): List<AlpItemModel>? {
        return map[Pair(sectionId, sectionDocumentId)]
    }

    /**
     * Only a ListTemplateModel's first group is used; a null model, another template type or an
     * empty group list yields an empty list.
     */
    private fun buildItemList(
        fullDocumentNetworkModel: FullDocumentNetworkModel?,
    ): List<AlpItemModel> {
        val templateItems = if (fullDocumentNetworkModel?.content?.template is ListTemplateModel) {
            val listTemplateModel = fullDocumentNetworkModel.content.template as ListTemplateModel
            if (listTemplateModel.groups.isNotEmpty()) {
                listTemplateModel.groups[0].items
            } else null
        } else null
        val items = templateItems?.map { listTemplateItem ->
            AlpItemModel(listTemplateItem)
        }
        return items?.toList() ?: mutableListOf()
    }

    fun putSection(
        key: Pair<String, String?>,
        model: FullDocumentNetworkModel?
    ) {
        val list = buildItemList(model)
        // This runs even when parameterDocuments is null, and the null is passed on.
        model?.content?.template?.parameterDocuments.also {
            parameterDocumentRepository.putRawParameterDocuments(it)
        }
        // Replaces any list already stored under the same key.
        map.put(key, list.toList())
    }
}
