package app.offline2

/** The metadata of an attachment that the offline attachment script's getMetaData() gives. */
data class ScriptDataBridge(
    val contentType: String?,
    val fileName: String?,
    val size: Long,
    val attachmentGuid: String?
)
