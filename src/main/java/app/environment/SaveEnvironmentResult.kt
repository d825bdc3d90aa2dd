/*
 * Pairs the pre-auth response with the environment model built or saved from it.
 */
package app.environment

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.rest.responces.PreAuthResponse

data class SaveEnvironmentResult(
    val preAuthResponse: PreAuthResponse,
    val environmentModel: EnvironmentModel
)
