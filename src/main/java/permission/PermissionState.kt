package permission

/** A permission's answer: granted, or denied (with whether the app should explain why it asks). */
sealed class PermissionState {
    object Granted : PermissionState()

    data class Denied(private val showRationale: Boolean) : PermissionState() {
        fun shouldShowRationale(): Boolean = showRationale

        /** Denied without a rationale to show: the system will not ask again. */
        fun isPermanentlyDenied(): Boolean = !showRationale
    }
}
