package api.mobile

import com.zennetec.sdk.rest.responces.PreAuthResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.instance.InstanceServer

/** Job 2: verifying an instance before login (pre-auth). */
@RunWith(RobolectricTestRunner::class)
class PreAuthServiceTest {
    private val server = InstanceServer(0).start()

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
        server.minVersion = " "

        val response = runBlocking { service.fetchPreAuth(server.url() + "api/now/sg/pre_auth", "") }

        assertNull(PreAuthResponse.minVersionFrom(response))
    }
}
