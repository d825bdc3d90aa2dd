/*
 * Checks MockServiceApi, which answers from JSON assets through JsonAssetLoader, and
 * MockOkHttpInterceptor in an OkHttp chain. A list search keeps only the items whose titles
 * contain the submitted text in any case, and reports how many of the total matched. A request to
 * a real instance server passes through the interceptor unchanged.
 */
package app.mock

import app.accessibility4.JsonAssetLoader
import com.google.gson.Gson
import com.zennetec.sdk.rest.bodies.PostSearchListBody
import com.zennetec.sdk.rest.bodies.SubmittedForm
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.instance.InstanceServer

/** The demo instance served from the mock assets. */
@RunWith(RobolectricTestRunner::class)
class MockServiceApiTest {
    private val context = RuntimeEnvironment.getApplication()
    private val mockApi = MockServiceApi(JsonAssetLoader(context, Gson()))

    @Test
    fun aListSearchFiltersTheMockedList() {
        // blockingGet waits for the single's one response; "PRINTER" matches both titles
        // regardless of case.
        val response = mockApi.postSearchList(PostSearchListBody(SubmittedForm("PRINTER")), "list").blockingGet()

        assertEquals(listOf("Printer out of toner", "New printer for floor 3"), response.getList()!!.items!!.map { it.title })
        // 2 of the 3 mocked items match.
        assertEquals("2/3 Results.", response.getList()!!.message)
    }

    @Test
    fun requestsToARealInstancePassThroughTheMockInterceptor() {
        // Stopped in the finally block so a failed assertion does not leave it running.
        val server = InstanceServer(0).start()
        try {
            val client = OkHttpClient.Builder()
                .addInterceptor(MockOkHttpInterceptor(mockApi, Gson(), MockPreAuthService(Gson(), context)))
                .build()

            // server.url() ends with "/", so the recorded path is "/api/now/sg/pre_auth".
            val response = client.newCall(Request.Builder().url(server.url() + "api/now/sg/pre_auth").build()).execute()

            assertEquals(200, response.code)
            assertEquals("/api/now/sg/pre_auth", server.requests.single().path)
        } finally {
            server.stop()
        }
    }
}
