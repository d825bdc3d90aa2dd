/*
 * Holds the state behind listing, editing and choosing environments, and behind turning deep links
 * into environments or prefill data. Most calls pass straight to the environment manager. Screen
 * events go out as EnvironmentAction values through one LiveData, which is fed by postAction
 * callers and by a collector that turns the manager's loading flag into a logout request. Whether
 * login is enabled comes from the forced-logout flag combined with the demo-environment check.
 */
package com.zennetec.mobilesky.ui.environments

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.zennetec.sdk.auth.BravoTecReason
import com.zennetec.sdk.auth.environments.EnvironmentModel
import com.zennetec.sdk.auth.environments.EnvironmentType
import com.zennetec.sdk.rest.responces.PreAuthResponse
import app.auth.environments.DemoEnvironmentCheck
import app.document.model.EnvironmentManager
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.servicenow.ServiceNowManager

class EnvironmentManagementViewModel(
    private val environmentRepository: EnvironmentManager,
    private val serviceNow: ServiceNowManager,
    private val demoEnvironmentHelper: DemoEnvironmentCheck,
    private val isCustomInstanceAllowed: Boolean
) : ViewModel() {

    /**
     * Only handleDeepLink sets this, and getPrefillEnvironment reads it; null means there is
     * nothing to prefill.
     */
    var prefillData: PrefillData? = null
        private set

    private val actionLiveData = MutableLiveData<EnvironmentAction>()

    private val forcedLogoutLiveData = MutableLiveData(false)

    /**
     * This is true only when the forced-logout flag is true and the demo button is visible; it is
     * recomputed only when the flag changes, not when demo visibility changes.
     */
    val loginEnabled = MediatorLiveData<Boolean>()

    init {
        loginEnabled.addSource(forcedLogoutLiveData) {
            loginEnabled.postValue(it && demoEnvironmentHelper.isDemoButtonVisible())
        }
        checkCustomInstanceAllowed()
        observeForceLogout()
    }

    private fun checkCustomInstanceAllowed() {
        // This runs once, at construction: the refresh is scheduled only when custom instances are
        // not allowed.
        if (!isCustomInstanceAllowed) environmentRepository.scheduleRefresh()
    }

    /**
     * This compares the session's environment id with the link's URL, so any authenticated session
     * whose id differs from the URL counts as requiring it.
     */
    private fun isBravoTecRequired(url: String): Boolean =
        serviceNow.isAuthenticated() && serviceNow.getEnvironmentId() != url

    private fun observeForceLogout() {
        // Each true value is reset to false before LogoutRequested is posted, so the same signal
        // is handled once; collection stops when viewModelScope is cancelled.
        environmentRepository.loadingLiveData.asFlow().onEach {
            if (it) {
                environmentRepository.setLoading(false)
                postAction(EnvironmentAction.LogoutRequested)
            }
        }.launchIn(viewModelScope)
    }

    fun addEnvironment(environment: EnvironmentModel) = environmentRepository.updateEnvironmentAsync(environment)

    fun updateEnvironment(environment: EnvironmentModel) {
        environment.run {
            environmentRepository.upsertEnvironment(
                    id,
                    name,
                    url,
                    type,
                    minVersion,
                    isForceLocalLogin,
                    forceSsoId,
                    emailSysId,
                    isMobileHop,
                    isReadWriteMode,
                    hopTaskNumber
                )
        }
    }

    fun handleDeepLink(reason: BravoTecReason.DeepLink) {
        val url = reason.instanceUrl
        if (!url.isNullOrEmpty()) {
            var instanceId: String? = null
            // Prefill comes from a PrefillInstance link, a later one replacing it. Any other link
            // clears it and leaves instanceId null.
            if (reason !is BravoTecReason.PrefillInstance) {
                prefillData = null
            } else {
                instanceId = reason.instanceId
                prefillData = PrefillData(instanceId, url, reason.instanceName, reason.forceLocalLogin, reason.forceSsoId)
            }

            // If the URL matches a known environment, only its login settings are updated, and
            // prefillData keeps whatever was set just above.
            if (environmentRepository.updateIfExists(url, reason.forceLocalLogin, reason.forceSsoId)) return

            // For example, an authenticated session on another environment gets a CUSTOM entry
            // created or fetched for the URL; an unauthenticated session, or one already on that
            // URL, only stores prefill data.
            if (isBravoTecRequired(url)) {
                environmentRepository.getOrCreate(
                    instanceId,
                    reason.instanceName,
                    url,
                    EnvironmentType.CUSTOM,
                    null,
                    reason.forceLocalLogin,
                    reason.forceSsoId,
                    null,
                    false,
                    false,
                    null
                )
            } else {
                // This also gives non-prefill links prefill data, with a null instanceId,
                // replacing the null set earlier.
                prefillData = PrefillData(instanceId, url, reason.instanceName, reason.forceLocalLogin, reason.forceSsoId)
            }
        }
    }

    /**
     * postValue lets callers on any thread set the flag, but the change reaches loginEnabled
     * asynchronously.
     */
    fun setForcedLogoutState(forceLogout: Boolean) = forcedLogoutLiveData.postValue(forceLogout)

    fun removeEnvironment(environment: EnvironmentModel) = environmentRepository.updateProperties(environment)

    fun resetEnvironments(context: Context) = environmentRepository.loadEnvironments(context)

    fun canEditEnvironments() = !environmentRepository.isSettingEnabled()

    /**
     * Builds a CUSTOM environment from the prefill data, if any.
     */
    fun getPrefillEnvironment(): EnvironmentModel? = prefillData?.run {
        // A null forceLocalLogin becomes false.
        EnvironmentModel(instanceId, instanceName, instanceUrl, EnvironmentType.CUSTOM, null, forceLocalLogin == true, forceSsoId, null, false, false, null)
    }

    fun selectEnvironment(environment: EnvironmentModel) {
        environmentRepository.logout(environment)
    }

    fun getActions(): LiveData<EnvironmentAction> = actionLiveData

    /**
     * With postValue, if several actions are posted before the main thread runs, observers receive
     * only the last one.
     */
    fun postAction(action: EnvironmentAction) = actionLiveData.postValue(action)

    data class PrefillData(val instanceId: String?, val instanceUrl: String, val instanceName: String?, val forceLocalLogin: Boolean?, val forceSsoId: String?) : Serializable

    sealed class EnvironmentAction {
        /**
         * environmentModel defaults to null, and the class is open so that it can be subclassed.
         */
        open class ModelSelected(val environmentModel: EnvironmentModel? = null) : EnvironmentAction()
        data class ShowProgress(val enabled: Boolean) : EnvironmentAction()
        data class LoginStarted(val environmentModel: EnvironmentModel, val preAuthResponse: PreAuthResponse?) : EnvironmentAction()
        object LogoutRequested : EnvironmentAction()
        object Reset : EnvironmentAction()
    }
}
