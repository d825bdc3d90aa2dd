package app.auth.environments

import app.registration.DeviceRegistrationManager
import com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bridge between the environments screen and [DeviceRegistrationManager].
 *
 * @param[deviceRegistrationManager] manager responsible for the device trust business logic
 */
class DeviceTrustUIManager(private val deviceRegistrationManager: DeviceRegistrationManager) {

    /**
     * Removes Adaptive Auth data cached for provided [environmentUrl]
     */
    fun deleteAdaptiveAuthCachedData(environmentUrl: String) {
        // Returns at once. The deletion runs in a new IO-dispatcher scope that is not tied to the
        // caller, so callers cannot await or cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            deviceRegistrationManager.deleteCachedData(environmentUrl)
        }
    }

    /**
     * Saves the device trust pre-auth parameters
     */
    fun saveAdaptiveAuthPreAuthParameters(deviceTrustPreAuth: DeviceTrustPreAuth?): io.reactivex.rxjava3.core.Completable {
        // The save is deferred into the returned value, so nothing is written until the caller
        // subscribes to it.
        return kotlinx.coroutines.rx3.rxCompletable { deviceRegistrationManager.savePreAuth(deviceTrustPreAuth) }
    }

    /**
     * Returns true if the given pre-auth data is still valid
     */
    fun isPreAuthValid(deviceTrustPreAuth: DeviceTrustPreAuth?): Boolean {
        return DeviceRegistrationManager.isPreAuthValid(deviceTrustPreAuth)
    }
}
