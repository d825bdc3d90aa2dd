package attachment.upload

import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModelFactory
import com.zennetec.sdk.rest.models.general.AttachmentFactory

/**
 * Factory class for creating an AttachmentActionModel
 * 
 * @param attachmentFactory Attachment Factory creates attachments with an upload UrlModel
 * @param attachmentActionModelFactory Attachment Action factory creates concrete objects with an Attachment
 * @param urlModelFactory Url Model factory creates the upload UrlModel
 *
 */
class UploadAttachmentFactory(
    private val attachmentFactory: AttachmentFactory,
    private val attachmentActionModelFactory: AttachmentActionModelFactory,
    private val urlModelFactory: UploadUrlModelFactory) {

    /**
     * Factory function to create an AttachmentActionModel for adding attachments
     * 
     * @param uploadUrl Url pointing to the rest endpoint used for attaching a file
     * @param tableName [Optional]  The table name of the object to attach the file to
     * @param recordId [Optional] The id of the record attach a file to
     * 
     * @return an AttachmentActionModel for the upload
     */
    fun createUploadAction(
        uploadUrl: String,
        tableName: String?,
        recordId: String?
    ): AttachmentActionModel {
        // Null table name or record id adds no query parameter. Example:
        // "api/now/attachment/file", "t1", "r1" gives
        // "api/now/attachment/file?table_name=t1&table_sys_id=r1".
        val urlModel = urlModelFactory.createUrlModel(uploadUrl, tableName, recordId)

        // The attachment needs the url model, and the action model wraps the attachment, so these
        // steps run in this order.
        val attachmentModel = attachmentFactory.attachmentWithUploadUrl(urlModel)
        return attachmentActionModelFactory.attachmentActionModel(attachmentModel)
    }

}
