package permission

/** One permission's answer to a request: granted, or denied (and whether it may be asked for again). */
sealed class PermissionResult {
    object Granted : PermissionResult()

    data class Denied(private val requestAgain: Boolean) : PermissionResult() {
        fun canRequestAgain(): Boolean = requestAgain
    }
}
