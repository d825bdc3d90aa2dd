package api.mobile

import app.servicenow.ApiTracker
import app.trace.AttributeKey
import com.mappedin.sdk.models.MPIVenueResponse

/**
 * Wraps a MapDownloadApi and reports start and stop of each download under the name
 * "downloadCustomMap".
 */
class TrackedMapDownloadApi(
    private val customMapRestService: MapDownloadApi,
    private val apiPerformanceTracker: ApiTracker?
) : MapDownloadApi {

    override fun downloadMap(mapDownloadUrl: String): fu.v<MPIVenueResponse> =
        customMapRestService.downloadMap(mapDownloadUrl).run {
            trackApiCall("downloadCustomMap")
        }

    /**
     * The start and stop callbacks are attached to the returned value. With a null tracker, both
     * do nothing. No caller passes params.
     */
    private fun <T : Any> fu.v<T>.trackApiCall(
        name: String,
        params: Map<AttributeKey, String> = emptyMap()
    ): fu.v<T> {
        return this
            .o { apiPerformanceTracker?.trackApiStart(name, params) }
            .l { stopApiTracking(name) }
    }

    private fun stopApiTracking(name: String) {
        apiPerformanceTracker?.trackApiStop(name)
    }
}
