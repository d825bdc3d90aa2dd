package app.offline2

/**
 * A file attached while offline: what the outbox uploads once the instance can be reached again,
 * under the local id it was given and to the upload URL of the record.
 */
data class OfflineAttachment(
    val contentType: String?,
    val fileName: String,
    val size: Long,
    val attachmentId: String,
    val uploadUrl: String?
)
