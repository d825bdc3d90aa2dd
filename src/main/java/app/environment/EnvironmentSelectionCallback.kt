/*
 * Handles the environment management screen's result. A cancel does nothing. A chosen environment
 * asks the manager to log out the active session, using an InstanceSelected reason that carries
 * the chosen environment and its pre-auth response.
 */
package app.environment

import androidx.activity.result.ActivityResultCallback
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.sdk.auth.BravoTecReason

object EnvironmentSelectionCallback : ActivityResultCallback<EnvironmentManagementActivity.LaunchResult> {

    override fun onActivityResult(result: EnvironmentManagementActivity.LaunchResult) {
        when (result) {
            EnvironmentManagementActivity.LaunchResult.Canceled -> {
                // no-op
            }

            is EnvironmentManagementActivity.LaunchResult.LaunchSSO -> {
                // The selection is not applied here. It is passed on inside the logout reason.
                ServiceNowManager.getInstance().logoutActive(
                    BravoTecReason.InstanceSelected(
                        environmentModel = result.environmentModel,
                        preAuthResponse = result.preAuthResponse
                    )
                )
            }
        }
    }
}
