/*
 * Runs NotificationRepository against a local InstanceServer through a Retrofit MobileApi built
 * with Gson and RxJava 3 adapters. The GET route returns two channels, push active and email
 * inactive, and the POST route accepts any update. Tests block on the Rx results and read the
 * recorded server requests. The channel settings LiveData is read only after the main looper has
 * run its pending work.
 */
package push

import android.os.Looper
import api.MobileApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.instance.InstanceServer

/** The user's notification channels read from the instance, and a channel turned on or off. */
@RunWith(RobolectricTestRunner::class)
class NotificationRepositoryTest {
    /**
     * apply keeps the started server as the value, so both routes exist before the repository is
     * built on its URL.
     */
    private val server = InstanceServer(0).start().apply {
        route("GET", "/api/now/v1/notification/preference/channel") {
            InstanceServer.Answer(200, """{"result":{"channels":[{"sys_id":"c1","name":"push","active":true},{"sys_id":"c2","name":"email","active":false}]}}""")
        }
        route("POST", "/api/now/v1/notification/preference/channel") { InstanceServer.Answer(200, "{}") }
    }
    private val repository = NotificationRepository(
        Retrofit.Builder().baseUrl(server.url())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(MobileApi::class.java)
    )

    @After
    fun stop() = server.stop()

    @Test
    fun readsTheChannelsOfTheUser() {
        assertTrue(repository.getChannelStatus("push").blockingGet())
        assertFalse(repository.getChannelStatus("email").blockingGet())
        // A channel name missing from the reply reads as disabled rather than failing.
        assertFalse(repository.isChannelEnabled("sms").blockingGet())
        shadowOf(Looper.getMainLooper()).idle()
        // Both channels of the reply are kept, not only those asked about.
        assertEquals(2, repository.channelSettings.value?.channelList?.size)
    }

    @Test
    fun turnsAChannelOff() {
        repository.updateChannelStatus("c1", false).blockingAwait()
        val request = server.requests.last()
        // The body carries the channel's sys_id and the new active flag, which reads back as
        // "false".
        assertEquals(listOf("POST", "c1", "false"), listOf(request.method, request.bodyField("sys_id"), request.bodyField("active")))
    }

    @Test
    fun updatingAChannelNotYetReadReportsAnError() {
        var failed = false
        // No channel list has been read in this test, so updateChannel calls its error callback
        // before returning.
        repository.updateChannel("push") { failed = true }
        assertTrue(failed)
    }
}
