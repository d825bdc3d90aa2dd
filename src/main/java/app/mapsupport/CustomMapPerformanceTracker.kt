package app.mapsupport

import app.servicenow.ApiTracker

/** Traces how long the custom map's venue takes to download from the CDN. */
class CustomMapPerformanceTracker(private val apiTracker: ApiTracker) {

    fun onDownloadFromCDNStarted() {
        apiTracker.trackApiStart(DOWNLOAD_FROM_CDN)
    }

    fun onDownloadFromCDNFinished() {
        apiTracker.trackApiStop(DOWNLOAD_FROM_CDN)
    }

    private companion object {
        const val DOWNLOAD_FROM_CDN = "custom_map_download_from_cdn"
    }
}
