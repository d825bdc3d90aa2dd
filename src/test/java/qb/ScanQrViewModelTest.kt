/*
 * Connects ScanQrViewModel to a real DeviceRegistrationManager whose AuthProvider reports device
 * id "hash" and the local InstanceServer as its environment. Scanning sets scanResult and
 * trustKey. registerDevice turns loading on, runs the call off the main thread, and posts COMPLETE
 * or NETWORK_ERROR. awaitMain waits for that result by idling the main looper. Each test then
 * reads the network token back from the manager, or checks that nothing was sent.
 */
package qb

import app.device.DeviceInfo
import app.registration.DeviceRegistrationManager
import auth.AuthProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import stubs.instance.InstanceServer

/** Registering the device with the instance by the trust key of a scanned QR code. */
@RunWith(RobolectricTestRunner::class)
class ScanQrViewModelTest {
    /**
     * The register route answers 200 with token "tkn-1" only for trust key "ABCDEF234567" and
     * device id "hash", and 400 otherwise. So the scanned "abcdef 234567" must reach the body
     * upper-cased and without its space.
     */
    private val server = InstanceServer(0).start().route("POST", "/api/now/sg/device_trust/register") { r ->
        if (r.body.contains("\"trust_key\":\"ABCDEF234567\"") && r.body.contains("\"device_id\":\"hash\""))
            InstanceServer.Answer(200, "{\"result\":{\"network_token\":\"tkn-1\"}}")
        else InstanceServer.Answer(400, "{}")
    }
    private val authProvider = object : AuthProvider {
        override fun logoutOnDenied() = Unit
        override fun createClientInfo() = DeviceInfo("hash", "App", "1", "Android", "15", "Pixel", "phone", null)
        override fun getEnvironmentUrl(): String? = server.url()
        override fun startFirebaseTracing(name: String, attributes: Map<String, String>) = Unit
        override fun stopFirebaseTracing(name: String) = Unit
    }
    private val manager = DeviceRegistrationManager(RuntimeEnvironment.getApplication(), authProvider, Gson())
    private val viewModel = ScanQrViewModel(manager)

    @After
    fun stop() = server.stop()

    @Test
    fun aScannedTrustKeyRegistersTheDeviceAndKeepsItsToken() {
        // The lower-case scan is accepted and upper-cased, and the space is kept in trustKey.
        viewModel.onQrCodeScanned("abcdef 234567")
        assertEquals(ScanResult.QR_FORMAT_GOOD, viewModel.scanResult().value)
        assertEquals("ABCDEF 234567", viewModel.trustKey.value)

        viewModel.registerDevice(server.url())
        // loading is already true when registerDevice returns, before the server answers.
        assertEquals(true, viewModel.loading.value)
        awaitMain { viewModel.scanResult().value == ScanResult.COMPLETE }

        assertEquals(false, viewModel.loading.value)
        // The token from the 200 reply is stored per instance URL.
        assertEquals("tkn-1", runBlocking { manager.getNetworkToken(server.url()) })
    }

    @Test
    fun aCodeWithoutATrustKeyIsRefusedAndSendsNothing() {
        // A URL holding no trust key is refused at scan time.
        viewModel.onQrCodeScanned("https://example.com/?a=1")
        assertEquals(ScanResult.QR_FORMAT_ERROR, viewModel.scanResult().value)
        // clearScanResult resets the result to null.
        viewModel.clearScanResult()
        assertNull(viewModel.scanResult().value)
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun aRefusedRegistrationIsANetworkErrorAndKeepsNoToken() {
        // "ZZZZZZ" is not the key the server accepts, so the call gets 400, which ends as
        // NETWORK_ERROR with no token stored.
        viewModel.onQrCodeScanned("ZZZZZZ")
        viewModel.registerDevice(server.url())
        awaitMain { viewModel.scanResult().value == ScanResult.NETWORK_ERROR }
        assertNull(runBlocking { manager.getNetworkToken(server.url()) })
    }

    /** The call runs on the IO dispatcher; its result arrives on the main looper. */
    private fun awaitMain(done: () -> Boolean) {
        // Polls for up to 10 seconds, idling the main looper every 10 ms. The final assertTrue
        // fails the test if the deadline passed first.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(done())
    }
}
