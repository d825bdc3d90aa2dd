/*
 * Checks pre-auth calls against a local InstanceServer: the minimum version read from the answer,
 * and the token sent in the glide_tdn_tkn header. The plain Retrofit service is called inside
 * runBlocking. VerifyInstanceRestClient adds the device's stored network token and start and stop
 * traces.
 */
package api.mobile

import app.registration.DeviceRegistrationManager
import app.servicenow.ApiTracker
import app.trace.AttributeKey
import com.google.gson.Gson
import com.zennetec.sdk.rest.responces.PreAuthResponse
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.instance.InstanceServer

/** Verifying an instance before login (pre-auth). */
@RunWith(RobolectricTestRunner::class)
class PreAuthServiceTest {
    private val server = InstanceServer(0).start()

    /**
     * No call adapter is added, so fetchPreAuth is called from a coroutine through runBlocking.
     */
    private val service = Retrofit.Builder().baseUrl(server.url())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PreAuthService::class.java)

    @After
    fun stop() = server.stop()

    @Test
    fun readsTheMinimumVersionTheInstanceAsksFor() {
        server.minVersion = "Yokohama"

        val response = runBlocking { service.fetchPreAuth(server.url() + "api/now/sg/pre_auth", "token-1") }

        assertEquals("Yokohama", PreAuthResponse.minVersionFrom(response))
        assertEquals("token-1", server.requests.single().header("glide_tdn_tkn"))
    }

    @Test
    fun aBlankMinimumVersionCountsAsNone() {
        // A whitespace-only version must read as null, not as a version.
        server.minVersion = " "

        val response = runBlocking { service.fetchPreAuth(server.url() + "api/now/sg/pre_auth", "") }

        assertNull(PreAuthResponse.minVersionFrom(response))
    }

    @Test
    fun theVerifyingClientSendsTheDevicesNetworkTokenAndTracesThePreAuthCall() {
        // The token is saved under the URL without its trailing slash, the same form that is
        // passed to getSupportedClients.
        val base = server.url().removeSuffix("/")
        val registrations = DeviceRegistrationManager(RuntimeEnvironment.getApplication(), noAuth, Gson())
        runBlocking { registrations.saveNetworkToken(base, "network-token") }
        val traces = mutableListOf<String>()
        val tracker = object : ApiTracker {
            override fun trackApiStart(customName: String, attributes: Map<AttributeKey, String>) { traces += "start $customName" }
            override fun trackApiStop(customName: String) { traces += "stop $customName" }
        }
        server.minVersion = "Xanadu"

        // Lazy defers the tracker, and blockingGet waits for the single pre_auth call.
        val response = VerifyInstanceRestClient(service, registrations, Lazy { tracker }).getSupportedClients(base).blockingGet()

        assertEquals("Xanadu", PreAuthResponse.minVersionFrom(response))
        assertEquals("network-token", server.requests.single().header("glide_tdn_tkn"))
        // Both traces are expected to be in by the time blockingGet returns.
        assertEquals(listOf("start pre_auth", "stop pre_auth"), traces)
    }

    /**
     * Property initializers run at construction, so noAuth exists when a test uses it even though
     * it is declared last. Its members do nothing, return null or throw.
     */
    private val noAuth = object : auth.AuthProvider {
        override fun logoutOnDenied() = Unit
        override fun createClientInfo() = throw UnsupportedOperationException()
        override fun getEnvironmentUrl(): String? = null
        override fun startFirebaseTracing(name: String, attributes: Map<String, String>) = Unit
        override fun stopFirebaseTracing(name: String) = Unit
    }
}
