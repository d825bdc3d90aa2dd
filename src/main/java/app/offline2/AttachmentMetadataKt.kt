package app.offline2

import com.zennetec.sdk.offline.OfflineAttachmentMetadataV2

/**
 * Converts the attachment metadata to the metadata sent to the offlineScripted attachments
 */
internal fun ScriptDataBridge.toOfflineAttachmentMetadata() = OfflineAttachmentMetadataV2(
    contentType,
    fileName,
    size,
    attachmentGuid
)
