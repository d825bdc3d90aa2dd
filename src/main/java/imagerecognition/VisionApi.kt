/*
 * Retrofit interface for the image annotate POST. The key is sent as a query parameter, the
 * package name and certificate digest as headers, and the label request as the body.
 */
package imagerecognition

import com.zennetec.mobilesky.ui.image_recognition.models.CloudVisionLabelRequest
import com.zennetec.mobilesky.ui.image_recognition.models.CloudVisionLabelResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface VisionApi {
    @POST("v1/images:annotate")
    suspend fun annotateImage(
        @Query("key") googleCloudKey:String?,
        @Header("X-Android-Package") packageName: String?,
        @Header("X-Android-Cert") signature: String?,
        @Body request: CloudVisionLabelRequest
    ): CloudVisionLabelResponse
}
