/*
 * Refreshes the active environment after an access change. It looks up the model for the current
 * environment id and goes on only if that model's url is the active environment. It then builds an
 * AppRefresh reason that carries the listener's intents, or null when there is no listener.
 */
package app.bravotec

import app.document.model.EnvironmentManager
import app.injection.analytics.ImpersonationRepository
import app.service.AccessStateController
import app.servicenow.ServiceNowManager
import com.zennetec.sdk.auth.BravoTecReason

class BravoTecHandler(
    private val impersonationRepository: ImpersonationRepository?,
    private val serviceNow: ServiceNowManager,
    private val environmentRepository: EnvironmentManager,
) {
    fun refreshAfterBravoTec(listener: AccessStateController.AccessStateListener?) {
        // If no model is found or it is not active, nothing is reset or refreshed.
        environmentRepository.findModel(serviceNow.environmentId)?.takeIf { model ->
            serviceNow.isActiveEnvironment(model.url)
        }?.let { environment ->
            val reason = BravoTecReason.AppRefresh(
                environment,
                listener?.getIntentListForZTAAppRefresh(),
            )
            // Impersonation is reset before the refresh starts.
            impersonationRepository?.reset()
            serviceNow.refreshActive(reason)
        }
    }
}
