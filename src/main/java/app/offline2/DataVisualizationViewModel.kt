package app.offline2

import app.attachments.AttachmentEntry
import com.zennetec.sdk.offline.db.OfflineDao
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.general.UrlModel
import io.reactivex.rxjava3.core.Completable

/**
 * The offline attachments repository: the attachments of the offline cache, by the URL they were
 * downloaded from, and the files attached to records while offline (AttachmentUploader adds them).
 */
class DataVisualizationViewModel(private val offlineDao: OfflineDao) {

    /** The attachment stored offline under [url]; null when the offline cache does not hold it. */
    fun getAttachment(url: String): AttachmentEntry? = offlineDao.getAttachment(url)

    /**
     * Keeps [attachments], attached offline to a record (their upload URL is [urlModel]'s) with
     * the action [actionInfo], under their local ids; the store runs when the Completable is
     * subscribed to.
     */
    fun addAttachments(
        attachments: List<OfflineAttachment>,
        urlModel: UrlModel,
        actionInfo: ActionMetadataModel?,
        sysId: String?,
        accountId: String?
    ): Completable = Completable.fromAction {
        offlineDao.saveRecordAttachments(attachments.map {
            OfflineRecordAttachment(
                it.attachmentId, it.fileName, it.contentType, it.size, it.uploadUrl,
                actionInfo?.id, actionInfo?.name, sysId, accountId
            )
        })
    }
}
