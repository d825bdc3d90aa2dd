/*
 * Checks MapDownloader against a local InstanceServer that answers GET /maps/venue-7 with JSON
 * whose data field holds a JSON string. MapDownloadApiProvider builds the API from a Retrofit
 * builder with Gson and RxJava 3 adapters, an OkHttpClient builder and an ApiTracker that records
 * start and stop names. downloadVenue takes the full URL rather than a path. The test checks the
 * data string and that the tracker saw one start and one stop named downloadCustomMap, in that
 * order.
 */
package app.servicenow

import api.mobile.MapDownloadApiProvider
import app.trace.AttributeKey
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.instance.InstanceServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** A custom map's venue is downloaded from its full address, the call tracked from start to stop. */
@RunWith(RobolectricTestRunner::class)
class MapDownloaderTest {
    @Test
    fun aVenueDownloadIsTracked() {
        val server = InstanceServer(0)
            .route("GET", "/maps/venue-7") { InstanceServer.Answer(200, """{"data": "{\"venue\":\"HQ\"}"}""") }
            .start()
        val calls = mutableListOf<String>()
        // The latch counts down in the stop callback, and the test waits on it before comparing
        // calls.
        val stopped = CountDownLatch(1)
        val tracker = object : ApiTracker {
            override fun trackApiStart(customName: String, attributes: Map<AttributeKey, String>) { calls += "start $customName" }
            override fun trackApiStop(customName: String) { calls += "stop $customName"; stopped.countDown() }
        }
        try {
            val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            val api = MapDownloadApiProvider(retrofit, OkHttpClient.Builder(), tracker).get()

            // server.url() ends with a slash, so appending "maps/venue-7" yields the routed path.
            val venue = MapDownloader(api).downloadVenue(server.url() + "maps/venue-7").blockingGet()

            // The nested JSON stays an unparsed string in data.
            assertEquals("{\"venue\":\"HQ\"}", venue.data)
            stopped.await(5, TimeUnit.SECONDS) // doFinally runs after the value reaches blockingGet
            assertEquals(listOf("start downloadCustomMap", "stop downloadCustomMap"), calls)
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop()
        }
    }
}
