package app.offline2

import app.accessibility4.JsonUtils
import app.visualization.OfflineSnackbarBuilder
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.CellsItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import timber.log.Timber

class OfflineRefreshedItemBuilder(
    private val offlineDocumentRepository: OfflineDocumentRepository,
    private val documentRequestUtils: OfflineSnackbarBuilder
) {
    /**
     * Returns null when the context cannot be parsed, when a required id is missing, or when no
     * offline document is found.
     */
    fun buildRefreshedItem(documentContextString: String, redirectedDocumentId: String?): RefreshedItem? {
        val refreshContext = parseRefreshContext(documentContextString) ?: return null
        val documentIdFromContext = refreshContext.parentScreenId
        // Use the parent screen to get the latest screen of the document if it exists
        val documentId = documentIdFromContext ?: redirectedDocumentId

        // If the document or cells items identifiers do not exist, don't attempt to get the correct
        // document and return a null item
        if (documentId == null || refreshContext.recordId == null || refreshContext.groupId == null) {
            return null
        }

        // Any exception from the lookup is logged and treated as "no document".
        var document = try {
            offlineDocumentRepository.getOfflineDocument(documentId).blockingGet()
        } catch (e: Exception) {
            Timber.i("Offline document with id $documentId does not exist")
            null
        }

        // If the document does not exist after getting it with the parentScreenId, attempt to get
        // the document now by the originally viewed screen id before returning an null RefreshedItem
        if (document == null && documentIdFromContext != null && redirectedDocumentId != null) {
            document = try {
                offlineDocumentRepository.getOfflineDocument(redirectedDocumentId).blockingGet()
            } catch (e: Exception) {
                Timber.i("Offline document with id $redirectedDocumentId does not exist; returning null RefreshedItem")
                null
            }
            // Add the `docOrRedirectedDocId` to be the same document ID that was fetched
            return buildItem(refreshContext, document, redirectedDocumentId)
        }
        return buildItem(refreshContext, document, documentId)
    }

    private fun parseRefreshContext(documentContextString: String): RefreshContext? {
        val obj = documentRequestUtils.m(documentContextString) ?: return null

        // A missing JSON key becomes null. "ItemStreamSegmentId" is stored as groupId.
        return RefreshContext(
            recordId = JsonUtils.getStringOrNull(obj, "RecordId"),
            groupId = JsonUtils.getStringOrNull(obj, "ItemStreamSegmentId"),
            parentScreenId = JsonUtils.getStringOrNull(obj, "ParentScreenId")
        )
    }

    private fun buildItem(
        refreshContext: RefreshContext?,
        fullDocumentNetworkModel: FullDocumentNetworkModel?,
        docOrRedirectedDocId: String?
    ): RefreshedItem? {
        if (refreshContext == null || fullDocumentNetworkModel == null || docOrRedirectedDocId == null) {
            return null
        }

        val cellsItem = findCellsItem(
            itemStreamSegmentId = refreshContext.groupId,
            recordId = refreshContext.recordId,
            fullDocumentNetworkModel = fullDocumentNetworkModel
        )

        // Built items always start with isDisplayed set to false.
        return RefreshedItem(
            recordId = refreshContext.recordId,
            groupId = refreshContext.groupId,
            documentId = docOrRedirectedDocId,
            item = cellsItem,
            isDisplayed = false
        )
    }

    /**
     * Precondition: recordId must be non-null whenever itemStreamSegmentId is set.
     * buildRefreshedItem checks both before reaching this point.
     */
    private fun findCellsItem(
        itemStreamSegmentId: String?,
        recordId: String?,
        fullDocumentNetworkModel: FullDocumentNetworkModel
    ): CellsItem? =
        itemStreamSegmentId?.let {
            fullDocumentNetworkModel.getItemFromScreen(
                itemStreamSegmentId = it,
                recordId = recordId!!
            )
        }

    private data class RefreshContext(
        val recordId: String?,
        val groupId: String?,
        val parentScreenId: String?
    )
}
