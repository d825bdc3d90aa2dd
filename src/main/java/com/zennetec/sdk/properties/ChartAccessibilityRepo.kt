/*
 * Keeps the chart accessibility setting for one environment by combining a locally stored choice
 * with the server flags read from serverPropertiesRepo, and publishes the outcome on
 * chartAccessibilityLiveData. Construction subscribes to the server properties stream and
 * registers with ServiceNowManager, and handleServerUpdate reconciles every emission. The server
 * requirement gates the result: when it is absent, isEnabled is false, and the stored choice is
 * cleared on the next update that lists the flag's key.
 */
package com.zennetec.sdk.properties

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.Disposable
import com.zennetec.sdk.auth.BravoTecReason
import app.accessibility4.PreferencesStore
import app.servicenow.AppCallbacks
import app.servicenow.ServiceComponent
import app.servicenow.ServiceNowManager
import app.storage.EnvironmentPreferencesProvider

class ChartAccessibilityRepo(
    preferenceProvider: EnvironmentPreferencesProvider,
    private val serverPropertiesRepo: ServerPropertiesPreferences,
    private val environmentUrl: String,
    private val serviceNow: ServiceNowManager,
) : PreferencesStore(
    preferenceProvider,
    "ServiceNowChartAccessibilityPrefs",
    environmentUrl,
), AppCallbacks {

    /**
     * Current stream subscription; subscribeToServer disposes the previous one before replacing
     * it.
     */
    private var disposable: Disposable? = null

    init {
        subscribeToServer()
        serviceNow.addListener(this)
    }

    val chartAccessibilityLiveData = MutableLiveData(
        if (hasStoredPreference()) getStoredEnabled() else isEnabled,
    )

    private fun handleServerUpdate(changedKeys: ServerPropertiesPreferences.ChangedKeys?) {
        // A null or empty change set skips the flag branch but still reaches the resync below.
        val keys: List<ServerPropertiesPreferences.PreferenceKey> = changedKeys?.changedKeys.orEmpty()
        if (keys.contains(ServerPropertiesPreferences.PreferenceKey.UI_IS_CHART_ACCESSIBILITY_REQUIRED)) {
            val isServerEnabled = isServerEnabled
            if (!isServerRequired) {
                clearEnabled()
            } else if (!hasStoredPreference()) {
                chartAccessibilityLiveData.postValue(isServerEnabled)
            }
        }

        // postValue is asynchronous, so value may not yet show the posts above, and isEnabled can
        // be posted a second time.
        if (chartAccessibilityLiveData.value != isEnabled) {
            chartAccessibilityLiveData.postValue(isEnabled)
        }
    }

    private fun subscribeToServer() {
        disposable?.dispose()
        disposable = serverPropertiesRepo.propertiesStream.subscribe(
            { handleServerUpdate(it) },
            ChartAccessibilityErrorLogger,
        )
    }

    private fun hasStoredPreference() = preferences.contains(CHART_ACCESSIBILITY_ENABLED)

    private fun getStoredEnabled() = preferences.getBoolean(CHART_ACCESSIBILITY_ENABLED, isServerEnabled)

    val isServerEnabled: Boolean
        get() = serverPropertiesRepo.chartAccessibilityRequired

    val isServerRequired: Boolean
        get() = serverPropertiesRepo.hasChartAccessibilityRequired()

    /**
     * Precedence: not required gives false, then a stored choice, then the server flag; e.g.
     * required, nothing stored and flag true gives true.
     */
    val isEnabled: Boolean
        get() = when {
            !isServerRequired -> false
            hasStoredPreference() -> getStoredEnabled()
            else -> isServerEnabled
        }

    fun setEnabled(isChartAccessibilityEnabled: Boolean?) {
        // A null argument is stored as false, while observers receive the argument as passed.
        putBoolean2(CHART_ACCESSIBILITY_ENABLED, isChartAccessibilityEnabled ?: false)
        chartAccessibilityLiveData.postValue(isChartAccessibilityEnabled)
    }

    fun clearEnabled() {
        remove2(CHART_ACCESSIBILITY_ENABLED)
        chartAccessibilityLiveData.postValue(false)
    }

    override fun onInstanceChanged(environment: ServiceComponent, bravoTecReason: BravoTecReason) {
        // Only events for this repo's environment URL dispose or renew the subscription.
        if(environment.environmentURL == environmentUrl) {
            disposable?.dispose()
        }
    }

    override fun onInstanceRemoved(environment: ServiceComponent) {
        if(environment.environmentURL == environmentUrl) {
            // force a resubscription
            subscribeToServer()
        }
    }
    fun onReset() { }

    override fun onFlagChanged(isChartAccessibilityRequired: Boolean) { }

    companion object {
        private const val CHART_ACCESSIBILITY_ENABLED = "chart_accessibility_enabled"
    }
}
