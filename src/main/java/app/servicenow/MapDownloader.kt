package app.servicenow

import api.mobile.MapDownloadApi
import com.mappedin.sdk.models.MPIVenueResponse
import fu.v
import ui.lifecycle.RxUtils

class MapDownloader(
    private val customMapRestService: MapDownloadApi,
) {
    /**
     * Attaches RxUtils.logError to the stream returned by the download service.
     */
    fun downloadVenue(mapDownloadUrl: String): v<MPIVenueResponse> =
        customMapRestService.downloadMap(mapDownloadUrl)
            .m(RxUtils::logError)
}
