/*
 * Decorates a MapDownloadApi so each download reports its start and end to an optional performance
 * tracker, leaving the result untouched.
 */
package api.mobile

import app.servicenow.ApiTracker
import app.trace.AttributeKey
import com.mappedin.sdk.models.MPIVenueResponse
import io.reactivex.rxjava3.core.Single

class TrackedMapDownloadApi(
    private val customMapRestService: MapDownloadApi,
    private val apiPerformanceTracker: ApiTracker?
) : MapDownloadApi {

    override fun downloadMap(mapDownloadUrl: String): Single<MPIVenueResponse> =
        customMapRestService.downloadMap(mapDownloadUrl).run {
            trackApiCall("downloadCustomMap")
        }

    /**
     * Start is recorded on each subscription, not when the Single is built. doFinally records stop
     * after success, error or disposal. With a null tracker both steps do nothing.
     */
    private fun <T : Any> Single<T>.trackApiCall(
        name: String,
        params: Map<AttributeKey, String> = emptyMap()
    ): Single<T> {
        return this
            .doOnSubscribe { apiPerformanceTracker?.trackApiStart(name, params) }
            .doFinally { stopApiTracking(name) }
    }

    private fun stopApiTracking(name: String) {
        apiPerformanceTracker?.trackApiStop(name)
    }
}
