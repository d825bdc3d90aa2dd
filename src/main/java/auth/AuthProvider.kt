package auth

import app.device.DeviceInfo

/**
 * What device trust needs from the app: the device's description, the instance it works for, a
 * way to log out when the instance denies the device, and tracing of its calls.
 */
interface AuthProvider {
    fun logoutOnDenied()
    fun createClientInfo(): DeviceInfo
    fun getEnvironmentUrl(): String?
    fun startFirebaseTracing(name: String, attributes: Map<String, String>)
    fun stopFirebaseTracing(name: String)
}
