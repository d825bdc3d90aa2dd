/*
 * Lifecycle observer that reruns device security checks and instance upgrade detection whenever
 * the app resumes. The security checks enforce root detection and then a secure keyguard, each
 * only when the stored server properties forbid rooted or PIN-less devices. When online and
 * authenticated, resume first snapshots the stored versions, fetches fresh server properties,
 * snapshots those, saves them, passes the comparison to the refresh controller and then runs the
 * checks. Offline resumes run only the checks, and a failed fetch still runs them against the
 * stored properties.
 */
package com.zennetec.mobilesky.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import io.reactivex.rxjava3.core.Single as v
import io.reactivex.rxjava3.disposables.CompositeDisposable as b
import javax.inject.Provider as a
import app.servicenow.ServiceNowManager as InstanceManager
import app.resources2.OfflineModeController
import refresh.RefreshController
import app.accessibility4.RootDetector
import security.PinlessDeviceGuard
import timber.log.Timber
import upgrade.InstanceUpgradeDetector
import io.reactivex.rxjava3.kotlin.subscribeBy as g
import java.security.GeneralSecurityException

class DeviceSecurityValidator(
    private val rootDetector: a<RootDetector>,
    private val devicePINManager: PinlessDeviceGuard,
    private val serverPropertiesRepo: a<ServerPropertiesPreferences?>,
    val serviceNow: InstanceManager,
    private val instanceUpgradeActionsManager: RefreshController,
    private val offlineModeTracker: OfflineModeController,
) : LifecycleObserver {

    /**
     * Holds the subscription started on each resume.
     */
    private val disposables = b()

    @Throws(GeneralSecurityException::class)
    private fun checkDevicePin() {
        val repo = serverPropertiesRepo.get()

        // A null repository makes this comparison false, so the PIN requirement is skipped.
        if (repo?.isSecurityAllowDeviceWithoutPin() == false) {
            // device pin security
            devicePINManager.requireSecureKeyguard()
        }
    }

    /**
     * Logs a GeneralSecurityException instead of propagating it, so a failed check cannot abort
     * the resume flow.
     */
    private fun checkSecuritySafely() {
        try {
            checkSecurity()
        } catch (e: GeneralSecurityException) {
            Timber.e(e)
        }
    }

    @Throws(GeneralSecurityException::class)
    private fun checkRootDetection() {
        val repo = serverPropertiesRepo.get()

        if (repo?.isSecurityAllowRootedDevice() == false) {
                rootDetector.get()?.detectRoot()
        }
    }

    @Throws(GeneralSecurityException::class)
    fun checkSecurity() {
        // Root detection runs first; if it throws, the PIN check is skipped.
        checkRootDetection()
        checkDevicePin()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppComesToForeground() {
        // App does not meet prerequisites for instance upgrade detection.
        // So no upgrade detection.
        if (!serviceNow.isAuthenticated()) {
            return
        }

        // Offline there is no fetch, so only the checks run.
        if (offlineModeTracker.isOffline()) {
            checkSecuritySafely() // we offline, so just perform security checks
            return
        }

        // Without a repository the method returns before any security check.
        val serverPropertyRepo = serverPropertiesRepo.get() ?: return

        v.defer {
            // Taken inside the deferred block, so the current snapshot reflects the stored
            // properties at subscription time, before any fetch.
            val currentReleaseCodename = serviceNow.environmentOrDefault
            val currentVersions = InstanceUpgradeDetector.snapshotFromRepository(serverPropertyRepo, currentReleaseCodename)

            // The new properties are saved only after both snapshots exist; saving earlier would
            // make the stored snapshot equal to the fetched one and hide an upgrade.
            serverPropertyRepo.fetchServerProperties().map { newServerProperties ->
                val source = InstanceUpgradeDetector.Input.PropertiesSnapshot.Source.PROPERTIES_API
                val releaseCodename = serviceNow.environmentOrDefault
                val newVersions = InstanceUpgradeDetector.snapshotFromProperties(newServerProperties, source, releaseCodename)

                // save the new properties once the new snapshot is taken
                serverPropertyRepo.applyScriptAndAppVersion(newServerProperties)

                // The pair is ordered (stored, fetched), matching how the success branch builds
                // the Comparison.
                currentVersions to newVersions
            }
        }
            .g(onError = {
                Timber.e(it)
                // still run security checks using the stored properties
                checkSecuritySafely()
            }, onSuccess = {
                val upgradeDecision = InstanceUpgradeDetector.evaluate(InstanceUpgradeDetector.Input.Comparison(it.first, it.second))
                instanceUpgradeActionsManager.handleDecision(upgradeDecision)

                // run any security checks that should run upon returning to foreground
                checkSecuritySafely()
            })
            .disposeWith(disposables)
    }
}
