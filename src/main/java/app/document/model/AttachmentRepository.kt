/*
 * Adds or removes one attached file under a named input in a document's parameter data, then
 * writes the whole document back through the view model. Both public mutators go through one
 * private helper: it reads the current LiveData value, copies the attachments map and that input's
 * list, edits the copy, assigns it back and calls updateDocument. Reads return an empty map when
 * the document or its parameter data is absent.
 */
package app.document.model

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import timber.log.Timber

internal class AttachmentRepository(
    private val parameterDocumentRepository: ParameterDocumentViewModel,
) {

    private fun updateAttachments(
        documentKey: DocumentKey,
        inputName: String,
        file: AttachedFile,
        add: Boolean,
    ) {
        // Only the current value is read; if nothing is loaded for this key yet, the change is
        // dropped after logging and updateDocument is not called.
        val model = parameterDocumentRepository.getDocumentLiveData(documentKey).value
        if (model == null) {
            Timber.d("Null document")
            return
        }
        val data = model.getParameterData()
        if (data == null) {
            Timber.d("ParameterScreenData missing or null")
            return
        }
        // A missing attachments map or input entry starts empty, so removing from an input that
        // has no files still writes an empty list for that input name and calls updateDocument.
        val temp = data.attachments?.let { it.toMutableMap() } ?: LinkedHashMap()
        val existing =
            temp[inputName]?.toMutableList() ?: mutableListOf()

        if (add) {
            existing += file
        } else {
            // Only the first equal entry is removed; adding the same file twice gives two entries,
            // and one removal leaves one.
            existing.remove(file)
        }

        temp[inputName] = existing
        data.attachments = temp
        parameterDocumentRepository.updateDocument(documentKey, model)
    }

    fun addAttachment(documentKey: DocumentKey, inputName: String, attachedFile: AttachedFile) {
        updateAttachments(documentKey, inputName, attachedFile, true)
    }

    fun getAttachments(documentKey: DocumentKey): Map<String, List<AttachedFile>> {
        return parameterDocumentRepository.getDocumentLiveData(documentKey).value?.getParameterData()?.attachments
            ?: emptyMap()
    }

    fun removeAttachment(
        documentKey: DocumentKey,
        inputName: String,
        attachedFile: AttachedFile,
    ) {
        this.updateAttachments(documentKey, inputName, attachedFile, false)
    }
}
