/*
 * Models each environment as either signed in or not signed in, and both cases expose the
 * environment model. The signed-in case also carries the user, the notification count, whether a
 * notification call is in flight and whether it is the active environment.
 */
package app.environment

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.models.general.UserDisplayName

sealed class EnvironmentStatus {

    abstract val environmentModel: EnvironmentModel

    data class LoggedIn(
        override val environmentModel: EnvironmentModel,
        val loggedInUser: UserDisplayName?,
        val notificationCount: Int?,
        val notificationAPICallInProgress: Boolean,
        val isActiveEnvironment: Boolean
    ) : EnvironmentStatus()

    data class NotLoggedIn(override val environmentModel: EnvironmentModel) : EnvironmentStatus()
}
