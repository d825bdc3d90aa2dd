/*
 * Launcher flow states; only LaunchEnvironmentManagementFlow and StartScreenFlow carry data: an
 * optional validation error and a banner flag.
 */
package app.auth.environments

// Launcher flow State
sealed class LaunchState {
    object IdleFlow : LaunchState()
    object LoadingFlow : LaunchState()
    object CompletedFlow : LaunchState()
    data class LaunchEnvironmentManagementFlow(val validationError: Throwable? = null) : LaunchState()
    object CancelledFlow: LaunchState()
    object RetryFlow: LaunchState()
    data class StartScreenFlow(val showLoginStatusBanner: Boolean): LaunchState()
}
