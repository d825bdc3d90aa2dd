package app.document.model

import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem

/**
 * Bundles an optional message, refreshed item and full document; its string form is the message
 * alone, or empty text when the message is null.
 */
data class DocumentSnapshot(val message: String? = null, val refreshedItem: RefreshedItem? = null, val document: FullDocumentNetworkModel? = null) {
    override fun toString(): String {
        return message ?: ""
    }
}
