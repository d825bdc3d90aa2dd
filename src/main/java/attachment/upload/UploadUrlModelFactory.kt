/*
 * Builds the upload URL for an attachment as a UrlModel, adding the table_name and table_sys_id
 * query parameters only when they are given.
 */
package attachment.upload

import android.net.Uri
import com.zennetec.sdk.rest.models.general.UrlModel

class UploadUrlModelFactory {

    val uploadBasePath = "api/now/attachment/file"

    fun createUrlModel(
        uploadUrl: String,
        tableName: String?,
        tableSysId: String?
    ): UrlModel {
        // No scheme or authority is set and the path is appended as already encoded, so the result
        // is relative, for example a/b?table_name=t.
        val uploadUri =
            Uri.Builder().scheme(null).appendEncodedPath(uploadUrl)
                .apply {
                    tableName?.let { appendQueryParameter("table_name", it) }
                    tableSysId?.let { appendQueryParameter("table_sys_id", it) }
                }
                .build()

        return UrlModel(
            uploadUri.toString()
        )
    }
}
