/*
 * Uploads a file described by a URL model and may throw any exception; separate callbacks report
 * errors and completion.
 */
package app.upload

import com.zennetec.sdk.rest.models.general.UrlModel
import java.io.File

interface AttachmentUploader {
  @Throws(Exception::class)
  fun uploadFile(urlModel: UrlModel, file: File, filename: String, contentType: String, fileUploadId: String): String?
  fun reportError(error: String)
  fun onComplete()
}
