// Stand-in for net.gotev:uploadservice 4.x (not served by Maven Central here): the members the app calls,
// written from its callers.
package net.gotev.uploadservice.placeholders

import net.gotev.uploadservice.data.UploadInfo

/** Tokens in notification texts, replaced with the upload's values when shown. */
enum class Placeholder(private val token: String) {
    ElapsedTime("[[ELAPSED_TIME]]"),
    Progress("[[PROGRESS]]"),
    UploadedBytes("[[UPLOADED_BYTES]]"),
    TotalBytes("[[TOTAL_BYTES]]");

    override fun toString() = token

    companion object {
        fun replace(text: String, info: UploadInfo): String = text
            .replace(ElapsedTime.token, "${info.elapsedTime / 1000} s")
            .replace(Progress.token, "${info.progressPercent}%")
            .replace(UploadedBytes.token, info.uploadedBytes.toString())
            .replace(TotalBytes.token, info.totalBytes.toString())
    }
}
