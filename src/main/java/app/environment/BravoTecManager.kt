/*
 * Keeps the instance switch's enabled state in its own preference file, lets an optional config
 * flag override it, and publishes the result as a StateFlow. isBravoTecEnabled reconciles the flag
 * with the stored value and writes back any difference. The preference listener then re-reads the
 * value and emits it on an IO coroutine, and bringing the app to the foreground runs the same
 * reconciliation. When the flag turns switching off, every environment is logged out through the
 * lazily fetched handler.
 */
package app.environment

import app.accessibility4.CoroutineContexts
import app.browser2.SettingsProvider
import app.lifecycle.LifecycleListener
import app.lifecycle.TimedBackgroundObserver
import app.storage.EnvironmentPreferencesProvider
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BravoTecManager(
    preferenceProvider: EnvironmentPreferencesProvider,
    private val appConfigManager: SettingsProvider,
    private val bravoTecDisabledHandler: dagger.Lazy<AsyncLogoutHandler>,
    backgroundLifecycleObserver: TimedBackgroundObserver
) {
    init {
        backgroundLifecycleObserver.addListener(object : LifecycleListener {
            override fun onForegrounded() {
                isBravoTecEnabled()
            }

            override fun onBackgrounded() {}
        })
    }

    private val preferences = preferenceProvider.getPreferences("multi_instance_switch")

    private val coroutineScope = CoroutineScope(Dispatchers.IO + CoroutineContexts.create())
    /**
     * Created on first read, so its initial value comes from a reconciling call that may itself
     * write the preference and trigger the logout.
     */
    private val enabledFlow by lazy {
        MutableStateFlow(
            isBravoTecEnabled()
        )
    }

    // A write made by isBravoTecEnabled comes back through this listener and emits the
    // new value.
    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            when (key) {
                "multi_instance_switch_enabled" ->
                    coroutineScope.launch {
                        enabledFlow.emit(isBravoTecEnabled())
                    }
            }
        }

    /**
     * Runs after preferenceListener is set, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    init {
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    fun isBravoTecEnabled(): Boolean {
        // The flag is inverted: a flag of true means switching is disabled, so the value here is
        // false; a missing flag gives null.
        val flagState = appConfigManager.getOptionalFlag()?.let { !it }
        // Defaults to enabled when nothing has been stored yet.
        var storedState = preferences.getBoolean("multi_instance_switch_enabled", true)

        // A null flagState has the lowest priority, so the stored state is returned then.
        flagState?.let {
            if (flagState != storedState) {
                preferences.edit()
                    .putBoolean("multi_instance_switch_enabled", flagState)
                    .apply()
                storedState = flagState
                if (!flagState) {
                    // Instance switching was turned off, so every environment is logged out.
                    bravoTecDisabledHandler.get().logoutAll()
                }
            }
        }
        return storedState
    }

    fun getEnabledFlow(): StateFlow<Boolean> {
        return enabledFlow
    }

    companion object
}
