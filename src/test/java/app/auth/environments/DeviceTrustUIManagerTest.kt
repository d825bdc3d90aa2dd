/*
 * Saves a device trust pre-auth through the manager and a network token through the registration
 * manager, both under the instance URL. It then deletes the instance's cached data. Across the
 * three checks, the pre-auth is valid only when it is both enabled and requiring registration.
 * Deletion finishes asynchronously, so the test polls until the token is gone before checking that
 * both values are null.
 */
package app.auth.environments

import app.device.DeviceInfo
import app.registration.DeviceRegistrationManager
import auth.AuthProvider
import com.google.gson.Gson
import com.zennetec.adaptive_auth.domain.preauth.model.DeviceTrustPreAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The instance's device trust pre-auth is kept per instance, decides registration, and goes with the instance. */
@RunWith(RobolectricTestRunner::class)
class DeviceTrustUIManagerTest {
    private val url = "https://instance.example"
    /**
     * The manager's save takes no URL, so the pre-auth must land under the URL this provider
     * reports for getPreAuth(url) to find it.
     */
    private val registration = DeviceRegistrationManager(RuntimeEnvironment.getApplication(), object : AuthProvider {
        override fun logoutOnDenied() = Unit
        override fun createClientInfo(): DeviceInfo = throw UnsupportedOperationException()
        override fun getEnvironmentUrl() = url
        override fun startFirebaseTracing(name: String, attributes: Map<String, String>) = Unit
        override fun stopFirebaseTracing(name: String) = Unit
    }, Gson())
    private val manager = DeviceTrustUIManager(registration)

    @Test
    fun preAuthIsKeptForTheInstanceUntilItsDataIsDeleted() {
        val preAuth = DeviceTrustPreAuth(enabled = true, registrationRequired = true)
        // blockingAwait waits for the save to finish before the read below.
        manager.saveAdaptiveAuthPreAuthParameters(preAuth).blockingAwait()
        runBlocking { registration.saveNetworkToken(url, "token") }

        assertEquals(preAuth, runBlocking { registration.getPreAuth(url) })
        assertTrue(manager.isPreAuthValid(preAuth))
        assertFalse(manager.isPreAuthValid(preAuth.copy(registrationRequired = false)))
        assertFalse(manager.isPreAuthValid(DeviceTrustPreAuth(enabled = false, registrationRequired = true)))

        manager.deleteAdaptiveAuthCachedData(url)
        // Polls for up to 5 s in 10 ms steps. The token's removal signals that deletion has run,
        // and the pre-auth is then expected to be gone too.
        val deadline = System.currentTimeMillis() + 5_000
        while (runBlocking { registration.getNetworkToken(url) } != null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(null, runBlocking { registration.getPreAuth(url) })
        assertEquals(null, runBlocking { registration.getNetworkToken(url) })
    }
}
