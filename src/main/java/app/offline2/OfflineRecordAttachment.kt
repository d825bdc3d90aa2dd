package app.offline2

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A file attached to a record while offline, as the offline cache keeps it until it is uploaded:
 * the file ([OfflineAttachment]'s fields), the record's upload URL, the action it was attached
 * with and the record's and account's ids that the uploader passed along.
 */
@Entity(tableName = "OfflineRecordAttachment")
data class OfflineRecordAttachment(
    @PrimaryKey val attachmentId: String,
    val fileName: String,
    val contentType: String?,
    val size: Long,
    val uploadUrl: String?,
    val actionId: String?,
    val actionName: String?,
    val sysId: String?,
    val accountId: String?
)
