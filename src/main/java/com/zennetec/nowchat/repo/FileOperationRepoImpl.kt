package com.zennetec.nowchat.repo

import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider

import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.utilities.getFileName

import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

class FileOperationRepoImpl(
    private val nowChat: NowChat
) : FileOperationRepo {

    /**
     * Creates a temporary image file in the app's external pictures directory
     */
    private fun createImageFile(): File {
        // The prefix holds the current time formatted in UTC. createTempFile adds random
        // characters between the prefix and ".jpg", so two captures in the same second still get
        // distinct files.
        val imageFileName = "imageInputPhoto_${defaultStringFormat(
            Date(),
            "UTC"
        )}"
        // getExternalFilesDir returns null when external storage is unavailable. createTempFile
        // then falls back to the system temporary directory.
        val storageDir: File?

        storageDir =
            nowChat.application.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        )
    }

    private fun defaultStringFormat(date: Date, timezone: String): String {
        // getTimeInstance formats only the time of day, in the default locale's style, for example
        // "3:45:12 PM".
        val dateTimeInstance = DateFormat.getTimeInstance()
        dateTimeInstance.timeZone = TimeZone.getTimeZone(timezone)
        return dateTimeInstance.format(date)
    }

    /**
     * Requests extension type.
     *
     * @param uri
     * @return extension type, null otherwise.
     */
    private fun getExtensionType(uri: Uri): String? {
        val contentResolver =
            nowChat.application.baseContext.contentResolver
        // Get extension type
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // getType returns null for content it cannot type. In that case no extension is found and
        // the result is null.
        return mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri))
    }

    /**
     * Requests file name from, uri
     *
     * @param uri
     * @return file name; if it cannot be retrieved, the attachment name with the extension,
     * null when the extension is unknown.
     */
    private fun getFileName(uri: Uri): String? {
        var fileName: String? = null
        // Get extension type
        val extensionType = getExtensionType(uri)
        // When the extension is unknown, the result is null even if the content has a display
        // name.
        if (extensionType != null) {
            fileName = nowChat.application.baseContext.getFileName(uri)
            if (fileName == null) {
                // The extension is appended directly with no separator added here, for example the
                // resource text followed by "pdf".
                fileName = nowChat.application.getString(
                    R.string.attachment_name
                ) + extensionType
            }
        } else {
            NowChatLog.e("failure getting fileName")
        }
        return fileName
    }

    /**
     * Requests image file path as a [Uri] object
     *
     * @param imageFile as a [File] object
     */
    private fun getImageFileUri(imageFile: File): Uri {
        // The authority must match the provider declared for this package. getUriForFile throws
        // IllegalArgumentException for files outside that provider's configured paths.
        return FileProvider.getUriForFile(
            nowChat.application.applicationContext,
            nowChat.application.packageName + ".nowchat.fileprovider",
            imageFile
        )
    }

    override fun requestFileName(uri: Uri): String? {
        return getFileName(uri)
    }

    override fun requestFileUri(imageFile: File): Uri? {
        return getImageFileUri(imageFile)
    }

    override fun requestImageFile(): File {
        return createImageFile()
    }
}
