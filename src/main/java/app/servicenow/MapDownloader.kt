/*
 * Fetches venue map data from a given URL through MapDownloadApi. doOnError logs any error through
 * logError and still passes the error on to subscribers.
 */
package app.servicenow

import api.mobile.MapDownloadApi
import com.mappedin.sdk.models.MPIVenueResponse
import io.reactivex.rxjava3.core.Single as v
import ui.lifecycle.ErrorReporter as RxUtils

class MapDownloader(
    private val customMapRestService: MapDownloadApi,
) {
    fun downloadVenue(mapDownloadUrl: String): v<MPIVenueResponse> =
        customMapRestService.downloadMap(mapDownloadUrl)
            .doOnError(RxUtils::logError)
}
