/*
 * Fetches a JSON array through VideoApi and reads the field named by imageType from its first
 * object. The value is stored in the shared result reference and also returned.
 */
package app.accessibility4

import kotlin.jvm.internal.Ref
import org.json.JSONArray
import timber.log.Timber

class VimeoImageUrlCoroutine(
    private val videoApi: VideoApi,
    private val url: String,
    private val imageType: String,
    private val result: Ref.ObjectRef<String>
) {
    /**
     * Returns Any. On success that is the field string. It is an empty string when the body is
     * null or the array or object is empty. It is Unit when the request fails or parsing throws,
     * such as for a missing key, and result then stays unchanged.
     */
    suspend fun run(): Any {
        val response = videoApi.getVideo(url)

        if (response.isSuccessful) {
            try {
                val html = response.body()?.string() ?: run {
                    Timber.d("getVimeoJsonFile() responseBody is null")
                    return ""
                }

                val jsonArray = JSONArray(html)
                val jsonObject = if (jsonArray.length() > 0) {
                    jsonArray.getJSONObject(0) ?: run {
                        Timber.d("getVimeoJsonFile() jsonObject is empty")
                        return ""
                    }
                } else {
                    Timber.d("getVimeoJsonFile() jsonArray is empty")
                    return ""
                }

                if (jsonObject.length() > 0) {
                    val string = jsonObject.getString(imageType)
                    result.element = string
                    return string
                } else {
                    Timber.d("getVimeoJsonFile() jsonObject is empty")
                    return ""
                }
            } catch (exception: Exception) {
                Timber.d("RETROFIT_ERROR %s", exception.message)
            }
        } else {
            Timber.d("RETROFIT_ERROR %s", response.errorBody().toString())
        }

        return Unit
    }

}
