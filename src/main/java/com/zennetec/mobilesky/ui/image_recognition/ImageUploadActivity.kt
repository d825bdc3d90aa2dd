package com.zennetec.mobilesky.ui.image_recognition

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.zennetec.mobilesky.ui.image_recognition.models.CloudVisionLabelRequest
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import imagerecognition.VisionApi
import io.BaseActivity
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Image search (GlobalSearchFragment): takes a photo, asks Cloud Vision (VisionApi) which objects
 * it shows and returns the most likely one's name as the search term ("label"). A cancelled photo,
 * a failed call or a photo with no object finishes with RESULT_CANCELED.
 */
class ImageUploadActivity : BaseActivity() {

    @Inject
    lateinit var visionApi: VisionApi

    @Inject
    lateinit var serverProperties: ServerPropertiesPreferences

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) {
            finishWith(null)
        } else {
            recognize(bitmap)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            takePicture.launch(null)
        }
    }

    private fun recognize(bitmap: Bitmap) {
        val output = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output)
        val request = CloudVisionLabelRequest(Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP))
        lifecycleScope.launch {
            val label = try {
                val response = withContext(Dispatchers.IO) {
                    visionApi.annotateImage(serverProperties.imageRecognitionApiKey, packageName, signingCertificateSha1(), request)
                }
                response.objects.maxByOrNull { it.score ?: 0f }?.name
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            finishWith(label)
        }
    }

    private fun finishWith(label: String?) {
        if (label.isNullOrBlank()) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_LABEL, label))
        }
        finish()
    }

    /** The app's signing certificate as Cloud Vision's Android key restriction reads it: SHA-1, upper-case hex. */
    @Suppress("DEPRECATION")
    private fun signingCertificateSha1(): String? {
        val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        val certificate = signatures?.firstOrNull() ?: return null
        return MessageDigest.getInstance("SHA-1").digest(certificate.toByteArray())
            .joinToString("") { "%02X".format(it) }
    }

    private companion object {
        const val EXTRA_LABEL = "label"
        const val JPEG_QUALITY = 80
    }
}
