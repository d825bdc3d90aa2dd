package versioning

/** What asks the session's repository to download updates (RepositoryFacade.downloadUpdates). */
sealed class DownloadRequest {
    /** After a login; [checkInstanceUpgrade] is false when the instance upgrade check is skipped. */
    data class Login(val checkInstanceUpgrade: Boolean) : DownloadRequest()
}
