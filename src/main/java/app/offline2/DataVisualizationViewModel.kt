package app.offline2

import app.attachments.AttachmentEntry
import com.zennetec.sdk.offline.db.OfflineDao

/**
 * The offline attachments repository: the attachments of the offline cache, by the URL they were
 * downloaded from. (AttachmentUploader, left out, also adds the attachments added offline.)
 */
class DataVisualizationViewModel(private val offlineDao: OfflineDao) {

    /** The attachment stored offline under [url]; null when the offline cache does not hold it. */
    fun getAttachment(url: String): AttachmentEntry? = offlineDao.getAttachment(url)
}
