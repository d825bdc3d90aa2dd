/*
 * Holds one stored environment record and converts it into the SDK's EnvironmentModel.
 */
package app.repository

import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType

data class EnvironmentEntity(
    val id: String?,
    val url: String,
    val name: String?,
    val type: EnvironmentType,
    val minVersion: String?,
    val forceLocalLogin: Boolean,
    val forceSsoId: String?,
    val emailSysId: String?,
    val insertOrder: Int,
    val isMobileHop: Boolean,
    val isReadWriteMode: Boolean,
    val hopTaskNumber: String?
) {
    /**
     * Arguments are positional, with name before url and insertOrder left out, so they must match
     * the model constructor's order.
     */
    fun toEnvironmentModel() = EnvironmentModel(
        id,
        name,
        url,
        type,
        minVersion,
        forceLocalLogin,
        forceSsoId,
        emailSysId,
        isMobileHop,
        isReadWriteMode,
        hopTaskNumber
    )
}
