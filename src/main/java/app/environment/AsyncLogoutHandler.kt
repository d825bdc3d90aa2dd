/*
 * Logs out each environment the status repository lists as accessible, plus the current one when
 * there is one, all with the AsyncInstanceLogout reason.
 */
package app.environment

import app.servicenow.ServiceNowManager
import com.zennetec.sdk.auth.BravoTecReason

/**
 * Logs out all accessible environments and the current one when instance switching is disabled.
 */
class AsyncLogoutHandler(
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val serviceNow: ServiceNowManager
) {
    fun logoutAll() {
        val accessibleEnvironments = environmentStatusRepository.getAccessibleEnvironments()
        val currentEnvironment = environmentStatusRepository.getCurrentEnvironment()
        // Both lists are read again on every call, so the logout covers the state at that moment.
        val allEnvironments = if (currentEnvironment == null) {
            accessibleEnvironments
        } else {
            accessibleEnvironments + currentEnvironment
        }
        for (environment in allEnvironments) {
            serviceNow.logoutEnvironment(BravoTecReason.AsyncInstanceLogout, environment)
        }
    }
}
