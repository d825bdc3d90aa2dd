/*
 * Builds the map download service from the injected Retrofit and OkHttp builders on each get(),
 * wrapping it so calls report their start and stop to the tracker.
 */
package api.mobile

import app.servicenow.ApiTracker
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class MapDownloadApiProvider(
    private val retrofitBuilder: Retrofit.Builder,
    private val okHttpClientBuilder: OkHttpClient.Builder,
    private val apiPerformanceTracker: ApiTracker?
) :
    Provider<MapDownloadApi> {

    override fun get() : MapDownloadApi {
        val okHttpClient = okHttpClientBuilder.build()
        // Retrofit needs a base URL to build, but an absolute URL passed through the @Url argument
        // of downloadMap replaces it.
        val customMapRestService = retrofitBuilder
            .baseUrl("https://www.vendor.example/")
            .client(okHttpClient)
            .build().create(MapDownloadApi::class.java)

        return if (isCustomRestEnabled())
            TrackedMapDownloadApi(customMapRestService, apiPerformanceTracker)
        else customMapRestService
    }

    private fun isCustomRestEnabled(): Boolean {
        return true
    }
}
