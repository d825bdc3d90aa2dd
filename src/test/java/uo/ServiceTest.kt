/*
 * Runs Service over a plain OkHttpClient against a local InstanceServer that serves 20,000 "x"
 * characters as text/plain for sys_attachment.do, storing the download in an xorVault. Each test
 * calls fetch with a vault key from Namespace.buildKey and a Result callback. It then polls until
 * onSuccess or onError has fired. The checks cover the stored bytes, the returned headers, rising
 * progress that ends at 100, progress delivered on the main looper's thread, and a 403 that stores
 * nothing.
 */
package uo

import android.content.Context
import android.os.Looper
import app.rest.RestCallback
import app.storage.Namespace
import app.storage.xorVault
import okhttp3.OkHttpClient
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

/**
 * Job (hub): RestClient's downloads go through Service, which fetches an instance URL into the file
 * vault, reports progress and hands back the response headers; a refused request reaches onError.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceTest {
    private val content = "x".repeat(20_000)
    private val server = InstanceServer(0).start()
        .route("GET", "/sys_attachment\\.do") { InstanceServer.Answer(200, content).header("Content-Type", "text/plain") }
    private val context = RuntimeEnvironment.getApplication() as Context
    private val vault = xorVault(context)
    private val service = Service(OkHttpClient(), vault)

    /**
     * Collects every progress value with the thread it arrived on. done turns true once either
     * success or error has been delivered.
     */
    private class Result : RestCallback<Map<String, String>> {
        val progress = mutableListOf<Int>()
        val progressThreads = mutableListOf<Thread>()
        var headers: Map<String, String>? = null
        var error: Exception? = null
        override fun onProgress(progress: Int) { this.progress += progress; progressThreads += Thread.currentThread() }
        override fun onSuccess(result: Map<String, String>) { headers = result }
        override fun onError(exception: Exception) { error = exception }
        val done get() = headers != null || error != null
    }

    @After
    fun stop() = server.stop()

    @Test
    fun downloadsIntoTheVaultWithProgressAndHeaders() {
        val key = Namespace.buildKey("https://stub.example", "a.txt")
        val result = Result()

        service.fetch(server.url() + "sys_attachment.do?sys_id=1", key, result)
        await(result)

        assertNull(result.error)
        // The lookup uses "Content-type", so it depends on the key casing in the returned map, not
        // on "Content-Type" as the server sent it.
        assertEquals("text/plain", result.headers!!["Content-type"])
        // The key array is spread into openFile, and reading the file back must give the served
        // text exactly.
        assertEquals(content, vault.openFile(*key)!!.use { String(it.readBytes()) })
        assertEquals(100, result.progress.last())
        // Strictly rising: no value repeats or goes back.
        assertTrue(result.progress.zipWithNext().all { (a, b) -> a < b })
    }

    @Test
    fun progressReachesTheCallbackOnTheMainThread() {
        val result = Result()

        service.fetch(server.url() + "sys_attachment.do?sys_id=3", Namespace.buildKey("https://stub.example", "c.txt"), result)
        await(result)

        assertTrue(result.progressThreads.isNotEmpty())
        assertTrue(result.progressThreads.all { it == Looper.getMainLooper().thread })
    }

    @Test
    fun aRefusedRequestIsAnErrorAndStoresNothing() {
        // After forbid the server refuses this path, and the error message carries the 403 status.
        server.forbid("/sys_attachment")
        val key = Namespace.buildKey("https://stub.example", "b.txt")
        val result = Result()

        service.fetch(server.url() + "sys_attachment.do?sys_id=2", key, result)
        await(result)

        assertTrue(result.error!!.message!!.contains("403"))
        // A refused download leaves no file under its key.
        assertTrue(!vault.exists(*key))
    }

    /**
     * Returns at the deadline without failing; the assertions that follow then fail on a missing
     * result.
     */
    private fun await(result: Result) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.done && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
    }
}
