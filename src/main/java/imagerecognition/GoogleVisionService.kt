/*
 * Sends a bitmap to VisionApi and returns the names of detected objects whose score is at least
 * minScore, wrapped in ApiResult. All work runs on the injected dispatcher.
 */
package imagerecognition

import android.graphics.Bitmap
import android.util.Base64
import com.zennetec.mobilesky.ui.image_recognition.models.CloudVisionLabelRequest
import com.zennetec.mobilesky.utils.SignatureHasher
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.ApiResult
import java.io.ByteArrayOutputStream

class GoogleVisionService (
    private val serverPropertiesRepo: Provider<ServerPropertiesPreferences>,
    private val googleCloudService: VisionApi,
    private val packageUtils: SignatureHasher,
    private val coroutineDispatcher: CoroutineDispatcher
) {
    suspend fun detectObjects(bitmap: Bitmap, minScore:Float = 0.0f): ApiResult<List<String>> = withContext(coroutineDispatcher) {
        // If there are no server properties or no key, an Error is returned and the bitmap is
        // neither encoded nor recycled.
        val key =
            serverPropertiesRepo.get()?.imageRecognitionApiKey ?: return@withContext ApiResult.Error(
                Exception("No api key")
            )
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality value of 75.
        bitmap.compress(Bitmap.CompressFormat.PNG, 75, baos)
        val imageBytes: ByteArray = baos.toByteArray()
        val encoded: String = Base64.encodeToString(imageBytes, Base64.DEFAULT)
        // The bitmap is recycled here, so callers must not draw it after a call that gets this
        // far.
        bitmap.recycle()
        val cloudVision = CloudVisionLabelRequest(encoded)
        try {
            val response = googleCloudService.annotateImage(
                key,
                packageUtils.packageName,
                packageUtils.getSignatureDigest(),
                cloudVision
            )
            // A missing score counts as 0, so with the default minScore of 0 every object passes;
            // objects without a name are dropped.
            val result = response.objects.filter { (it.score ?: 0.0f) >= minScore  }.mapNotNull { it.name }
            return@withContext ApiResult.Success(result)
        } catch (e: Exception){
            return@withContext ApiResult.Error(e)
        }
    }
}
