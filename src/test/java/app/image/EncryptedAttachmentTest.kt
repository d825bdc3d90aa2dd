/*
 * Serves two attachments from a stub instance and fetches each through the encrypted-attachment
 * model loader, turning Glide's fetch callback into a future. A body starting with the marker
 * characters must fail the fetch with a single EncryptedAttachmentException root cause, while the
 * plain body arrives unchanged.
 */
package app.image

import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException
import java.io.InputStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.instance.InstanceServer

/** An attachment that the instance sends encrypted is not shown; a plain one is. */
@RunWith(RobolectricTestRunner::class)
class EncryptedAttachmentTest {
    /**
     * Which body is sent depends only on the sys_id query parameter.
     */
    private val server = InstanceServer(0).start()
        .route("GET", "/sys_attachment.do", InstanceServer.Handler { r ->
            // U+FDD0 U+FDD1 are the bytes EF B7 90 EF B7 91 in UTF-8.
            InstanceServer.Answer(200, if (r.query["sys_id"] == "secret") "\uFDD0\uFDD1payload" else "GIF89a")
        })
    private val loader = EncryptedAttachmentModelLoader.EncryptedAttachmentLoaderFactory(OkHttpClient())
        .build(com.bumptech.glide.load.model.MultiModelLoaderFactory(androidx.core.util.Pools.SimplePool(1)))

    @After
    fun stop() = server.stop()

    /**
     * The future completes with either the whole body decoded as UTF-8 text or the failure
     * exception, so the caller casts or compares according to the outcome it expects.
     */
    private fun load(id: String): CompletableFuture<Any> {
        val result = CompletableFuture<Any>()
        val url = GlideUrl(server.url() + "sys_attachment.do?sys_id=" + id)
        loader.buildLoadData(url, 100, 100, Options())!!.fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<InputStream> {
            override fun onDataReady(data: InputStream?) { result.complete(data!!.readBytes().toString(Charsets.UTF_8)) }
            override fun onLoadFailed(e: Exception) { result.complete(e) }
        })
        return result
    }

    @Test
    fun anEncryptedAttachmentFailsToLoad() {
        // The 10-second timeout turns a fetch that never calls back into a test failure instead of
        // a hang.
        val failure = load("secret").get(10, TimeUnit.SECONDS) as GlideException
        // single() also fails if Glide reports more than one root cause.
        assertTrue(failure.rootCauses.single() is EncryptedAttachmentException)
        assertEquals("GIF89a", load("plain").get(10, TimeUnit.SECONDS))
    }
}
