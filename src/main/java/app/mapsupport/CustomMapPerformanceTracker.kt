package app.mapsupport

import app.servicenow.ApiTracker

/**
 * Traces how long the custom map's venue takes to download from the CDN, the map to load and
 * the device's location to be found.
 */
class CustomMapPerformanceTracker(private val apiTracker: ApiTracker) {

    fun onDownloadFromCDNStarted() {
        apiTracker.trackApiStart(DOWNLOAD_FROM_CDN)
    }

    fun onDownloadFromCDNFinished() {
        apiTracker.trackApiStop(DOWNLOAD_FROM_CDN)
    }

    fun startMapLoadTrace() {
        apiTracker.trackApiStart(MAP_LOAD)
    }

    fun stopMapLoadTrace() {
        apiTracker.trackApiStop(MAP_LOAD)
    }

    /** Counts a map that finished loading. */
    fun recordMapLoaded() {
        apiTracker.trackApiStart(MAP_LOADED)
        apiTracker.trackApiStop(MAP_LOADED)
    }

    fun startLocationTrace() {
        apiTracker.trackApiStart(LOCATION)
    }

    fun stopLocationTrace() {
        apiTracker.trackApiStop(LOCATION)
    }

    private companion object {
        const val DOWNLOAD_FROM_CDN = "custom_map_download_from_cdn"
        const val MAP_LOAD = "custom_map_load"
        const val MAP_LOADED = "custom_map_loaded"
        const val LOCATION = "custom_map_location"
    }
}
