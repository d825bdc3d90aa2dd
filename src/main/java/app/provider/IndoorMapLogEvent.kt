package app.provider

/** What the indoor and custom maps log: a failure with its cause, or a message. */
sealed class IndoorMapLogEvent(val message: String, val throwable: Throwable? = null) {
    class ErrorLog(message: String) : IndoorMapLogEvent(message)
    class UnexpectedResult(message: String) : IndoorMapLogEvent(message)
    class FatalError(throwable: Throwable) : IndoorMapLogEvent("Fatal indoor map error", throwable)
    class ReportError(throwable: Throwable) : IndoorMapLogEvent("Indoor map error", throwable)
    class LoadFailed(throwable: Throwable) : IndoorMapLogEvent("Indoor map failed to load", throwable)
    class CardCreationFailure(throwable: Throwable) : IndoorMapLogEvent("Place card could not be created", throwable)
    class MoreActionItemsFailed(throwable: Throwable) : IndoorMapLogEvent("More actions could not be loaded", throwable)
    class StartLocationSelectionFailed(throwable: Throwable) : IndoorMapLogEvent("Start location selection failed", throwable)
    class UnexpectedLoadingState(throwable: Throwable) : IndoorMapLogEvent("Unexpected loading state", throwable)
    class UnexpectedErrorState(throwable: Throwable) : IndoorMapLogEvent("Unexpected error state", throwable)
    class IndoorAtlasCacheClearFailed(throwable: Throwable) : IndoorMapLogEvent("IndoorAtlas cache could not be cleared", throwable)
    class OfflineCacheClearFailed(throwable: Throwable) : IndoorMapLogEvent("Offline map cache could not be cleared", throwable)
    class CustomMapCacheClearFailed(throwable: Throwable) : IndoorMapLogEvent("Custom map cache could not be cleared", throwable)
    class ReservationLoadError(throwable: Throwable) : IndoorMapLogEvent("Reservation map template could not be loaded", throwable)
    class FailedToGetMapView(throwable: Throwable) : IndoorMapLogEvent("Map view could not be created", throwable)
    class UnexpectedError(throwable: Throwable) : IndoorMapLogEvent("Unexpected error getting the map provider type", throwable)
    class Error(throwable: Throwable) : IndoorMapLogEvent("IndoorAtlas cache entry could not be read", throwable)
    class WriteError(throwable: Throwable) : IndoorMapLogEvent("IndoorAtlas cache entry could not be written", throwable)
}
