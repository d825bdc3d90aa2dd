package com.zennetec.sdk.offline

import com.google.gson.annotations.SerializedName

/** An attachment of a document as the offline scripts' addAttachments reads it (keys a guess). */
data class OfflineAttachmentMetadataV2(
    @SerializedName("ContentType")
    val contentType: String?,
    @SerializedName("FileName")
    val fileName: String?,
    @SerializedName("Size")
    val size: Long,
    @SerializedName("AttachmentGuid")
    val attachmentGuid: String?
)
