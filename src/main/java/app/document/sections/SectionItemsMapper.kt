/*
 * Converts an item sections response into a SectionItemStore and can serve as an RxJava map
 * function. Every feed's parameter documents go to ParameterDocumentViewModel. Each feed with a
 * list template adds its first group's items under the feed's section id and document id.
 */
package app.document.sections

import androidx.core.util.Pair
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse
import app.document.model.ParameterDocumentViewModel
import io.reactivex.rxjava3.functions.Function as h

/**
 * Maps an item sections response to the list items of each section, keyed by section id and
 * document id, and hands the parameter documents of each feed to the parameter document repository.
 */
internal class SectionItemsMapper(
    private val documentRepository: DocumentRepository,
    private val parameterDocumentRepository: ParameterDocumentViewModel
) : h<GetItemSectionsItemsResponse, SectionItemStore> {

    override fun apply(response: GetItemSectionsItemsResponse): SectionItemStore {
        val mapItemsToSections: MutableMap<Pair<String, String?>, List<AlpItemModel>> =
            mutableMapOf()

        // A null itemFeeds gives a store with an empty map.
        response.itemFeeds?.forEach { itemFeed ->
            itemFeed.fullDocumentNetworkModel?.content?.template?.parameterDocuments.also {
                parameterDocumentRepository.putRawParameterDocuments(it)
            }
            if (itemFeed.fullDocumentNetworkModel?.content?.template is ListTemplateModel) {
                val template =
                    itemFeed.fullDocumentNetworkModel?.content?.template as ListTemplateModel
                // A list template with no groups adds no entry, unlike
                // SectionItemStore.putSection, which stores an empty list.
                val templateItems = if (template.groups.isNotEmpty()) {
                    template.groups[0].items
                } else {
                    null
                }
                val items = templateItems?.map { listTemplateItem ->
                    AlpItemModel(listTemplateItem)
                }
                items?.toList()?.let {
                    // A missing document id is keyed as an empty string, and a later feed with the
                    // same key overwrites an earlier one.
                    mapItemsToSections[Pair(itemFeed.sectionId, itemFeed.documentId ?: "")] = it
                }
            }
        }

        return SectionItemStore(mapItemsToSections, parameterDocumentRepository)
    }
}
