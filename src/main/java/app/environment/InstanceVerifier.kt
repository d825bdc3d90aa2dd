/*
 * Checks a server URL with a pre-auth call and turns the answer into an environment, either stored
 * through the environment manager or built only in memory. verifyInstance fetches the supported
 * clients on the IO scheduler and runs the allowed-apps, minimum-version and Mobile Hop checks. It
 * then merges settings from the SSO URL or the current environment before saving; any failed check
 * throws and fails the Single. saveEnvironment skips the network and stores fixed defaults. Both
 * methods log out the current environment when the URL points elsewhere.
 */
package app.environment

import api.mobile.VerifyInstanceRestClient as PreAuthRestClient
import app.document.model.EnvironmentManager
import app.servicenow.ReleaseCodename
import app.auth.environments.EnvironmentLoginHelper
import com.zennetec.mobilesky.ui.environments.ResourceError
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import com.zennetec.sdk.rest.responces.PreAuthResponse
import factories.AllowedAppsHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class InstanceVerifier(
    private val environmentRepository: EnvironmentManager,
    private val allowedAppsHelper: AllowedAppsHelper,
    private val verifyInstanceRestClient: PreAuthRestClient,
    private val preferences: AppPreferences
) {

    /**
     * True when the manager finds an entry for the URL; no network call is made.
     */
    fun hasEnvironmentForUrl(url: String): Boolean {
        return environmentRepository.findEntry(url) != null
    }

    fun verifyInstance(
        url: String,
        name: String?,
        type: EnvironmentType,
        currentEnvironment: EnvironmentModel?,
        ssoUrl: String?,
        ssoForceLocalLogin: Boolean?,
        ssoId: String?,
        isMobileHop: Boolean,
        isReadWriteMode: Boolean,
        hopTaskNumber: String?,
        saveLocally: Boolean
    ): Single<SaveEnvironmentResult> {
        // Because of observeOn, the map step and its upsert and logout calls run on the main
        // thread.
        return verifyInstanceRestClient.getSupportedClients(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                checkAllowedApps(response)
                // The checks run in this order and each one throws a ResourceError, so a blocked
                // app is reported before an outdated version.
                checkMinVersion(response)
                checkMobileHop(response, isMobileHop)
                var newEnvironmentId: String? = null
                var newForceSsoId: String? = null
                var newEmailSysId: String? = null
                // Starts from the server's force-local-login value; the branches below can only
                // turn it on, never off.
                var isForceLocalLogin = response.forceLocalLogin
                var isNewEnvironmentMobileHop = isMobileHop
                var isNewEnvironmentReadWriteMode = isReadWriteMode
                var newHopTaskNumber = hopTaskNumber
                // An SSO match takes priority. Example: when ssoUrl is a prefix of url, this
                // branch runs even if the current environment's URL equals url, so that
                // environment's id is not reused.
                if (!ssoUrl.isNullOrEmpty() && url.startsWith(ssoUrl)) {
                    // A null ssoForceLocalLogin counts as false.
                    if (isForceLocalLogin || ssoForceLocalLogin == true) {
                        isForceLocalLogin = true
                    }
                    // URL matches the SSO URL, so the SSO info goes to the new environment
                    newForceSsoId = ssoId
                } else if (currentEnvironment != null
                    && url.equals(
                        currentEnvironment.url,
                        true
                    )
                ) {
                    // Same URL, ignoring case: the existing id is reused so the upsert updates
                    // that environment, and its stored SSO, email, Mobile Hop, read-write and hop
                    // task values replace the passed-in ones.
                    newEnvironmentId = currentEnvironment.id
                    if (isForceLocalLogin || currentEnvironment.isForceLocalLogin) {
                        isForceLocalLogin = true
                    }
                    newForceSsoId = currentEnvironment.forceSsoId
                    newEmailSysId = currentEnvironment.emailSysId
                    isNewEnvironmentMobileHop = currentEnvironment.isMobileHop
                    isNewEnvironmentReadWriteMode = currentEnvironment.isReadWriteMode
                    newHopTaskNumber = currentEnvironment.hopTaskNumber
                } else if (currentEnvironment != null) {
                    // if the URL changed, we logout the current environment
                    environmentRepository.logout(currentEnvironment)
                }
                // Cannot be null here, because checkMinVersion has already thrown on a null
                // minimum version.
                val minVersion = PreAuthResponse.minVersionFrom(response)
                // With saveLocally false nothing is persisted and the separation preference is not
                // written; the model keeps a null id unless the current environment matched.
                val savedEnvironment = if (saveLocally) {
                    environmentRepository.upsertEnvironment(
                        newEnvironmentId,
                        name,
                        url,
                        type,
                        minVersion,
                        isForceLocalLogin,
                        newForceSsoId,
                        newEmailSysId,
                        isNewEnvironmentMobileHop,
                        isNewEnvironmentReadWriteMode,
                        newHopTaskNumber
                    ).also {
                        // The preference is keyed by the saved environment's name.
                        savePreference(it, response.isDataMetadataSeparationModeEnabled)
                    }
                } else {
                    EnvironmentModel(
                        newEnvironmentId,
                        name,
                        url,
                        type,
                        minVersion,
                        isForceLocalLogin,
                        newForceSsoId,
                        newEmailSysId,
                        isNewEnvironmentMobileHop,
                        isNewEnvironmentReadWriteMode,
                        newHopTaskNumber
                    )
                }
                SaveEnvironmentResult(response, savedEnvironment)
            }.doOnSuccess(EnvironmentStoredConsumer)
            .doOnError {
                Timber.e(it)
            }
    }

    fun saveEnvironment(
        url: String,
        name: String?,
        type: EnvironmentType,
        currentEnvironment: EnvironmentModel?,
        ssoUrl: String?,
        ssoId: String?
    ) {
        // Same branch priority as verifyInstance, but force-local-login, Mobile Hop and read-write
        // are always false and the hop task number is null.
        var newEnvironmentId: String? = null
        var newForceSsoId: String? = null
        var newEmailSysId: String? = null
        if (!ssoUrl.isNullOrEmpty() && url.startsWith(ssoUrl)) {
            // URL matches the SSO URL, so the SSO info goes to the new environment
            newForceSsoId = ssoId
        } else if (currentEnvironment != null && url.equals(
                currentEnvironment.url,
                true
            )
        ) {
            newEnvironmentId = currentEnvironment.id
            newForceSsoId = currentEnvironment.forceSsoId
            newEmailSysId = currentEnvironment.emailSysId
        } else if (currentEnvironment != null) {
            // if the URL changed, we logout the current environment
            environmentRepository.logout(currentEnvironment)
        }
        // Stored with a fixed minimum version of 17.0.0, which is not checked.
        val savedEnvironment = environmentRepository.upsertEnvironment(
            newEnvironmentId,
            name,
            url,
            type,
            "17.0.0",
            false,
            newForceSsoId,
            newEmailSysId,
            false,
            false,
            null
        ).also {
            // The separation mode is always recorded as disabled here.
            savePreference(it, false)
        }
        SaveEnvironmentResult(PreAuthResponse(), savedEnvironment)
    }

    private fun savePreference(environment: EnvironmentModel, isModeEnabled: Boolean) {
        preferences.setDataMetadataSeparationModeEnabled(environment.name, isModeEnabled)
    }

    /**
     * Destructures the validation result into an allowed flag and a message; a refusal throws
     * BlockedAppError with that message.
     */
    private fun checkAllowedApps(response: PreAuthResponse) {
        val (isAllowed, message) = allowedAppsHelper.validate(
                response.allowedMobileApps, response.customProperties
        )
        if (!isAllowed) {
            throw ResourceError.BlockedAppError(message)
        }
    }

    /**
     * Passes silently unless Mobile Hop was requested; then the server must report it enabled, or
     * ConnectionError is thrown.
     */
    private fun checkMobileHop(response: PreAuthResponse, isMobileHop: Boolean) {
        // if Mobile Hop is enabled
        if (!isMobileHop) {
            return
        }
        // if Mobile Hop is NOT enabled on the server, don't allow using it
        if (!response.isMobileHopEnabled) {
            throw ResourceError.ConnectionError
        }
    }

    private fun checkMinVersion(response: PreAuthResponse) {
        val minVersion = PreAuthResponse.minVersionFrom(response)
        val releaseCodename = ReleaseCodename.fromVersionPrefix(minVersion)
        // A missing minimum version and a codename that fails the login helper's check both throw
        // UpgradeRequiredError.
        if (minVersion == null || !EnvironmentLoginHelper.meetsMinVersion(releaseCodename)) {
            throw ResourceError.UpgradeRequiredError
        }
    }
}
