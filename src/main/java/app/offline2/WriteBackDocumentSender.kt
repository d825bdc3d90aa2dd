package app.offline2

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import io.reactivex.rxjava3.core.Maybe as m

/**
 * Implementations return the document after attachments are added. OfflineWriteBackSender emits no
 * document when the script reports Unchanged or Error.
 */
internal interface WriteBackDocumentSender {
    /**
     * Attempts to send a document
     *
     * @param actionMetadataModel     about the write back action being executed
     * @param documentJson            serialized document
     * @param offlineAttachmentMetadata the offline attachment metadata provided
     * by the offline attachment getMetaData() call
     * @param documentContext         the context of the document
     * @return the final serialized document if successful
     */
    fun sendDocument(
        actionMetadataModel: ActionMetadataModel,
        documentJson: String,
        offlineAttachmentMetadata: List<ScriptDataBridge>,
        documentContext: String
    ): m<String>
}
