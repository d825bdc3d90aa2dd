/*
 * Retrofit endpoint fetching a video's raw response body; videoId "42" requests
 * api/v2/video/42.json.
 */
package app.accessibility4

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoApi {
  @GET("api/v2/video/{videoId}.json")
  suspend fun getVideo(@Path("videoId") videoId: String): Response<ResponseBody>
}
