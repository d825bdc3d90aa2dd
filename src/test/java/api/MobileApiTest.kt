/*
 * Drives the Retrofit MobileApi through the app's OkHttp interceptors and the tracing wrapper
 * against a local InstanceServer, then checks what reached the server. The api is lazy, so it is
 * built on first use, after the server has started and its URL is known. After each test the
 * server is stopped.
 */
package api

import android.os.LocaleList
import api.mobile.AcceptLanguageInterceptor
import api.mobile.DateFormatInterceptor
import api.mobile.ForbiddenInterceptorFactory
import api.mobile.PerformanceTrackingRestService
import api.mobile.TransactionTimingInterceptor
import app.servicenow.ApiTracker
import app.servicenow.DurationTracker
import app.trace.AttributeKey
import com.google.gson.Gson
import com.zennetec.sdk.rest.bodies.PostDocumentBody
import com.zennetec.sdk.rest.bodies.PostListBody
import java.util.Locale
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.instance.InstanceServer

/** The mobile REST API against the instance stand-in, with its headers, timing and 403 handling. */
@RunWith(RobolectricTestRunner::class)
class MobileApiTest {
    private val server = InstanceServer(0).start()
    /**
     * A thread-safe list, because the stop trace may be added from the call's thread while the
     * test thread polls it.
     */
    private val traces = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val durations = mutableListOf<String>()

    private val api: MobileApi by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(AcceptLanguageInterceptor())
            .addInterceptor(DateFormatInterceptor())
            .addInterceptor(TransactionTimingInterceptor(object : DurationTracker {
                override fun trackDuration(name: String, timeInMs: Long) = Unit
                override fun trackDurationWithCategory(name: String, category: String, timeInMs: Long) {
                    durations += "$name $category"
                }
            }))
            .addInterceptor(ForbiddenInterceptorFactory.newInstance(Gson()))
            .build()
        val retrofit = Retrofit.Builder().baseUrl(server.url()).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
        // The wrapper reports start and stop under a short name for each call, "list" for
        // postList.
        PerformanceTrackingRestService(retrofit.create(MobileApi::class.java), object : ApiTracker {
            override fun trackApiStart(customName: String, attributes: Map<AttributeKey, String>) {
                traces += "start $customName"
            }
            override fun trackApiStop(customName: String) {
                traces += "stop $customName"
            }
        })
    }

    @After
    fun stop() = server.stop()

    @Test
    fun postsAListWithTheHeadersAndTracesIt() {
        val response = api.postList(PostListBody(), "incidents").blockingGet()

        // The server's answer carries the posted list name as the list's message.
        assertEquals("incidents", response.getList()?.message)
        val request = server.requests.single()
        assertEquals("/api/now/sg/list", request.path)
        // The date format interceptor set this header to Epoch.
        assertEquals("Epoch", request.header("Date-Format-Type"))
        assertTrue(request.header("Accept-Language")!!.isNotEmpty())
        // the stop trace is taken in doFinally, which may run on the call's thread just after blockingGet returns
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 10 ms, for up to five seconds, until both traces are in.
        while (traces.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(listOf("start list", "stop list"), traces)
        assertTrue(durations.single().startsWith("/api/now/sg/list "))
    }

    @Test
    fun theDevicesLanguagesAreSentInOrderWithTheirWeights() {
        val before = LocaleList.getDefault()
        // With three locales the first has full weight and each later one is 0.1 lower: en-US,
        // fr-FR;q=0.9, de-DE;q=0.8.
        LocaleList.setDefault(LocaleList(Locale.US, Locale.FRANCE, Locale.GERMANY))
        try {
            api.postList(PostListBody(), "incidents").blockingGet()
        } finally {
            // Restores the default locales even if the call fails, so other tests keep them.
            LocaleList.setDefault(before)
        }

        assertEquals("en-US,fr-FR;q=0.9,de-DE;q=0.8", server.requests.single().header("Accept-Language"))
    }

    @Test
    fun aForbiddenAnswerCarriesTheAlertOfTheInstance() {
        // Makes the server answer 403 for the document path.
        server.forbid("/api/now/sg/document")

        val error = assertThrows(HttpException::class.java) { api.postDocument(PostDocumentBody(), "doc1").blockingGet() }

        assertEquals(403, error.code())
        // After the forbidden interceptor, the instance's alert text is the HTTP message.
        assertEquals("You are not allowed to open /api/now/sg/document", error.response()!!.message())
    }
}
