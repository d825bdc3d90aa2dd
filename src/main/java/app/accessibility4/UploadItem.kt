/*
 * Holds one file's upload state: its name, type, progress, error and server notifications, with
 * its id taken from fileUploadId.
 */
package app.accessibility4

import android.net.Uri
import com.zennetec.sdk.rest.models.SessionNotification

data class UploadItem @JvmOverloads constructor(
    val fileName: String,
    val contentType: String,
    var error: String?,
    var businessRules: List<SessionNotification>? = null,
    var progress: Int = 0,
    val fileUploadId: String = "",
    val uri: Uri? = null,
    val fileSize: Long? = null
) : Uploadable {

    override val id: String
        get() = fileUploadId

    var position: Int = -1

    /**
     * A non-empty error always reports FAILED, whatever status was stored; a null or empty error
     * returns the stored value.
     */
    var status = UploadStatus.WAITING
        get() = if (!error.isNullOrEmpty()) UploadStatus.FAILED else field

    override fun toString(): String =
        "UploadFile(fileName=$fileName, contentType=$contentType, error=$error, businessRules=$businessRules" +
            ", progress=$progress, fileUploadId=$fileUploadId, uri=$uri, fileSize=$fileSize)"
}
