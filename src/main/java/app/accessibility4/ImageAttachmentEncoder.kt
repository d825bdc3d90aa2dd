/*
 * Changes an outgoing write-back body in place and returns nothing, so callers read the updated
 * body afterwards. The FileVault resolves each filename to a file, and the wrapper turns that file
 * into bytes and then into a Base64 string.
 */
package app.accessibility4

import app.storage.FileVault
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper
import timber.log.Timber
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Encodes image attachments from a [PostWriteBackActionBody] into Base64 form.
 * Reads each referenced image file from storage and sets the encoded string directly
 * on the corresponding [ImageServerParamValue.ImageData] entries.
 */
class ImageAttachmentEncoder(
    private val fileVault: FileVault,
    private val wrapper: ImageServerParamValueTestWrapper
) {
    @Throws(FileNotFoundException::class)
    fun encodeImagesToBase64(body: PostWriteBackActionBody?) {
        // A null body, form or params list ends the call with nothing changed.
        val params = body?.form?.params ?: return

        val imageParamValues = mutableListOf<ImageServerParamValue>()

        for (p in params) {
            // Only image param values are collected; params of any other type are left untouched.
            if(p is ImageServerParamValue) {
                imageParamValues.add(p)
            }
        }

        for(imageParamValue in imageParamValues) {
            // Each value is a list of lists of image data. A null value counts as empty, so that
            // param is skipped.
            val value: List<List<ImageServerParamValue.ImageData>> = imageParamValue.getValue<List<List<ImageServerParamValue.ImageData>>>() ?: emptyList()

            for(imageDataList in value) {
                for(imageData in imageDataList) {
                    // openFile is called outside the try block, so any exception it throws is not
                    // caught here and ends the whole call.
                    val file = fileVault.openFile(imageData.filename)

                    try {
                        val byteArrayOutputStream = wrapper.toByteArray(file)
                        val base64String = wrapper.encodeToB64String(byteArrayOutputStream)
                        imageData.base64Image = base64String
                    } catch (e: IOException) {
                        Timber.e(e)
                    }
                }
            }
        }
    }
}
