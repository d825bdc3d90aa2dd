package api.mobile

import app.servicenow.ApiTracker

class MapDownloadApiProvider(
    private val retrofitBuilder: k20.t.b,
    private val okHttpClientBuilder: hz.a0.a,
    private val apiPerformanceTracker: ApiTracker?
) :
    gv.a<MapDownloadApi> {

    /**
     * Every get() builds a new client and a new service instance.
     */
    override fun get() : MapDownloadApi {
        val okHttpClient = okHttpClientBuilder.c()
        val customMapRestService = retrofitBuilder
            .d("https://www.vendor.example/")
            .g(okHttpClient)
            .e().b(MapDownloadApi::class.java)

        // isCustomRestEnabled always returns true, so the tracked wrapper is always returned, even
        // when the tracker is null.
        return if (isCustomRestEnabled())
            TrackedMapDownloadApi(customMapRestService, apiPerformanceTracker)
        else customMapRestService
    }

    private fun isCustomRestEnabled(): Boolean {
        return true
    }
}
