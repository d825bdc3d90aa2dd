// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.data

/** The state of one upload. */
class UploadInfo(
    val uploadId: String,
    val startTime: Long,
    val uploadedBytes: Long,
    val totalBytes: Long,
    val files: List<UploadFile>,
) {
    val progressPercent: Int
        get() = if (totalBytes <= 0) 0 else (uploadedBytes * 100 / totalBytes).toInt()

    val elapsedTime: Long
        get() = System.currentTimeMillis() - startTime
}

/** A file of an upload. */
class UploadFile(val path: String)
