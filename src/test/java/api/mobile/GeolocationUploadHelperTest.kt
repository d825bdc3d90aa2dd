/*
 * Uploads device locations through GeolocationUploadHelper against a local InstanceServer. The
 * server's devices route records each posted body and answers 201 with that body wrapped in
 * result. The helper is built lazily over a plain Retrofit MobileApi pointed at that server.
 */
package api.mobile

import org.robolectric.RuntimeEnvironment
import api.MobileApi
import app.visualization.DeviceInfoProvider
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.instance.InstanceServer
import java.security.MessageDigest

/** Device locations go to the instance's device table in one batch request. */
@RunWith(RobolectricTestRunner::class)
class GeolocationUploadHelperTest {
    private val devices = mutableListOf<String>()
    private val server = InstanceServer(0).route("POST", "/api/now/v1/mobileapp/devices") { r ->
        devices += r.body
        InstanceServer.Answer(201, "{\"result\":" + r.body + "}")
    }.start()

    private val helper by lazy {
        val api = Retrofit.Builder().baseUrl(server.url()).client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(MobileApi::class.java)
        GeolocationUploadHelperFactory.newInstance(DeviceInfoProvider(), api, RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun eachLocationIsPostedInOneBatchUnderTheTokensDeviceId() {
        val results = helper.uploadLocation(listOf(GeoLocationData(52.5, 13.4, 1000L), GeoLocationData(48.1, 11.6, 2000L)), "fcm-token").blockingGet()

        // Each result's id is its location's timestamp, and its status is the 201 from the devices
        // route.
        assertEquals(listOf("1000" to 201, "2000" to 201), results.map { it.id to it.statusCode })
        // The client makes one request, to the batch endpoint, yet the devices route still sees
        // each location, as the test expects of the server.
        assertEquals("/api/now/v1/batch", server.requests.single().path)
        val first = JsonParser.parseString(devices.first()).asJsonObject
        // The device id is the token's SHA-1 digest written as lowercase hex.
        val sha1 = MessageDigest.getInstance("SHA-1").digest("fcm-token".toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(sha1, first["device_id"].asString)
        assertEquals(52.5, first["latitude"].asDouble, 0.0)
        assertEquals(1000L, first["location_updated"].asLong)
    }

    @Test
    fun withoutATokenNothingIsPosted() {
        // blockingGet wraps a checked error in RuntimeException, so the message is checked on the
        // cause when there is one.
        val error = assertThrows(RuntimeException::class.java) {
            helper.uploadLocation(listOf(GeoLocationData(52.5, 13.4, 1000L)), null).blockingGet()
        }

        assertTrue(error.cause?.message ?: error.message!!, (error.cause?.message ?: error.message!!).contains("Unable to create location upload request"))
        // When the token is null, no request reaches the server.
        assertTrue(server.requests.isEmpty())
    }
}
