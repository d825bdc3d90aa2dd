/*
 * Decides whether an instance id matches the app's current instance or a known environment. Ids
 * arrive either raw or already hashed; normalizeInstanceId hashes the raw ones with sha256Base64
 * so the repository's hashed lookups always get one form. When BravoTec is enabled,
 * validateInstanceId defers to the repository's login state; otherwise it compares against the
 * provided current id and logs any mismatch to CrashLogger.
 */
package com.zennetec.mobilesky.utils

import com.zennetec.sdk.auth.environments.EnvironmentModel
import logging.CrashLogger
import app.environment.EnvironmentStatusRepository
import app.environment.BravoTecManager
import app.accessibility4.HashUtils

class InstanceIdValidator(
    private val hashUtils: HashUtils,
    private val instanceIdProvider: javax.inject.Provider<String?>,
    private val environmentStatusRepository: EnvironmentStatusRepository,
    private val bravoTecManager: BravoTecManager
) {

    // Hashes the instance id unless it is already hashed
    private fun normalizeInstanceId(instanceId: String?, isHashedInstanceId: Boolean): String? =
        when (isHashedInstanceId) {
            // Hashed ids pass through as given, so a null stays null and the lookups below return
            // null or false without touching the repository.
            true -> instanceId
            else -> hashUtils.sha256Base64(instanceId)
        }

    fun getEnvironment(instanceId: String?, isHashed: Boolean): EnvironmentModel? =
        normalizeInstanceId(instanceId, isHashed)?.let {
            environmentStatusRepository.getEnvironmentByHashedId(it)
        }

    fun hasEnvironment(instanceId: String?, isHashed: Boolean): Boolean =
        normalizeInstanceId(instanceId, isHashed)?.let {
            environmentStatusRepository.isCurrentInstanceHashed(it)
        } ?: false

    fun validateInstanceId(instanceId: String?, isHashed: Boolean): Boolean = when {
        bravoTecManager.isBravoTecEnabled() -> {
            isEnvironmentEnabled(instanceId, isHashed)
        }

        else -> {
            // The Provider is read on every call, so a changed current id is seen at once.
            val currentInstanceId = instanceIdProvider.get()
            // The current id is hashed only when the incoming one is hashed, which puts both sides
            // in the same form.
            val currentInstanceIdHashed = when (isHashed) {
                true -> hashUtils.sha256Base64(currentInstanceId)
                else -> currentInstanceId
            }

            // Null or empty on either side fails; otherwise case is ignored, so with isHashed
            // false an incoming "ABC" matches a current "abc".
            val isInstanceValid = !instanceId.isNullOrEmpty() &&
                    !currentInstanceId.isNullOrEmpty() &&
                    !currentInstanceIdHashed.isNullOrEmpty() &&
                    currentInstanceIdHashed.equals(instanceId, ignoreCase = true)

            if (!isInstanceValid) logInstanceIdMismatch(instanceId, currentInstanceId)

            isInstanceValid
        }
    }

    fun isEnvironmentEnabled(instanceId: String?, isHashed: Boolean) =
        normalizeInstanceId(instanceId, isHashed)?.let {
            environmentStatusRepository.isLoggedInHashed(it)
        } ?: false

    private fun logInstanceIdMismatch(instanceId: String?, currentInstanceId: String?) {
        timber.log.Timber.d("Instance Id mismatch!")
        CrashLogger.logException(
            InstanceIdMismatchException(),
            "InstanceId: ${instanceId ?: "(null)"}\n" +
                    "Current InstanceId: ${currentInstanceId ?: "(null)"}\n"
        )
    }

    private class InstanceIdMismatchException : Exception()
}
