/*
 * Describes one file to upload: its vault key, content type and upload URL.
 */
package attachment

import com.zennetec.sdk.rest.models.general.UrlModel

data class UploadContent(val fileKeyInVault: String, val contentType: String, val urlModel: UrlModel)
