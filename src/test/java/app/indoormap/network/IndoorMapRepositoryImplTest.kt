/*
 * Checks that getFloorsFromReferenceList posts to the stub's reference list endpoint and builds
 * its floors from the items of every group. An item with an empty display value is left out. The
 * repository uses Retrofit APIs over the stub and a RestClient whose DataAdapter runs on API
 * version V1. The call runs on the IO dispatcher while the test thread idles the main looper until
 * it completes.
 */
package app.indoormap.network

import android.os.Looper
import api.ApiCallHandlerImpl
import api.IndoorMapApi
import api.MobileApi
import app.document.ScriptRepository
import app.servicenow.ApiTracker
import api.mobile.ApiVersion
import app.servicenow.DataAdapter
import app.servicenow.RestClient
import app.trace.AttributeKey
import com.google.gson.Gson
import floor.FloorItem
import floor.FloorsListRequest
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.instance.InstanceServer

/** The floors a reservation offers come from the floor input's reference list. */
@RunWith(RobolectricTestRunner::class)
class IndoorMapRepositoryImplTest {
    /**
     * The answer holds two groups: f1 and the unnamed f0 in the first, f2 in the second.
     */
    private val server = InstanceServer(0).start().route("POST", "/api/now/sg/reference_list") {
        InstanceServer.Answer(200, "{\"Document\":{\"Content\":{\"Template\":{\"Groups\":[{\"Items\":" +
            "[{\"Id\":\"f1\",\"DisplayValue\":\"Floor 1\"},{\"Id\":\"f0\",\"DisplayValue\":\"\"}]}," +
            "{\"Items\":[{\"Id\":\"f2\",\"DisplayValue\":\"Floor 2\"}]}]}}}}")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun namedItemsOfAllGroupsAreTheFloors() {
        val retrofit = Retrofit.Builder().baseUrl(server.url())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        // The version is fixed at V1. The script repository's provider throws, so any attempt to
        // load scripts fails the test.
        val version = Provider { ApiVersion.V1 }
        // The tracker ignores every start and stop.
        val adapter = DataAdapter(ScriptRepository(Provider { error("no scripts on V1") }), Gson(), version, object : ApiTracker {
            override fun trackApiStop(customName: String) = Unit
            override fun trackApiStart(customName: String, attributes: Map<AttributeKey, String>) = Unit
        })
        // RestClient takes its arguments by position here. Only the MobileApi, the data adapter
        // and the version provider are given, and all the rest are null.
        val rest = RestClient(retrofit.create(MobileApi::class.java), null, null, null, null, null, null, adapter, null,
            version, null, null, null, null, null, null)
        // Calls go through ApiCallHandlerImpl, and both it and the repository are given the IO
        // dispatcher.
        val repository = IndoorMapRepositoryImpl(retrofit.create(IndoorMapApi::class.java), rest,
            ApiCallHandlerImpl(Dispatchers.IO), Dispatchers.IO)

        // async on IO keeps the test thread free to drive the main looper. dependentValue is
        // expected to come out as the reference table name.
        val floors = CoroutineScope(Dispatchers.IO).async { repository.getFloorsFromReferenceList(FloorsListRequest(dependentValue = "cmn_location")) }
        // Robolectric runs main-looper tasks only when the looper is idled, so the loop idles it
        // every 10 ms until the deferred completes.
        while (!floors.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The deferred has already completed, so await returns at once. f1 and f2 come from
        // different groups, and f0 is dropped.
        assertEquals(listOf(FloorItem("f1", "Floor 1"), FloorItem("f2", "Floor 2")), runBlocking { floors.await() }.getOrThrow().floors)
        // A single POST was made, and its body carries the request's dependentValue as
        // ReferenceTableName.
        assertEquals("cmn_location", server.requests.single().bodyField("ReferenceTableName"))
    }
}
