/*
 * Adapts an OkHttp client to the HttpURLConnection API, so code written against that API sends its
 * requests through OkHttp. Callers write a body into an in-memory buffer through getOutputStream,
 * then connect builds and synchronously executes one request from that buffer, the request method
 * and the request properties. getInputStream, getErrorStream and getResponseCode each call connect
 * first, and an atomic flag turns every later call into a no-op, so the body must be written
 * before the first of them. disconnect closes the stored response.
 */
package app.auth2

import android.net.Uri
import okhttp3.OkHttpClient as a0
import okhttp3.Request as c0_2
import okhttp3.RequestBody as d0
import okhttp3.Response as e0
import okhttp3.MediaType as y
import timber.log.Timber
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class OkHttpUrlConnection : HttpURLConnection {
    private val client: a0
    private var response: e0? = null
    // Collects what is written to the output stream; sent as the request body
    private val requestBody = okio.Buffer()
    /**
     * Counted down once the body has been streamed, or at once for GET and HEAD; connect waits on
     * it after execute returns.
     */
    private val writeLatch = CountDownLatch(1)
    /**
     * Set by the first connect; getAndSet makes every later call return without sending again.
     */
    private val connectedFlag = AtomicBoolean(false)

    @Throws(MalformedURLException::class)
    constructor(originalOkHttpClient: a0, url: Uri) : super(URL(url.toString())) {
        // newBuilder derives a separate client that shares the caller's other settings, so setting
        // retry here leaves the passed-in client unchanged.
        val extendedTimeoutOkHttpClient = originalOkHttpClient
            .newBuilder()
            .retryOnConnectionFailure(true)
            .build()
        client = extendedTimeoutOkHttpClient
        Timber.v("""URL: ${getURL()}""")
    }

    override fun connect() {
        if (connectedFlag.getAndSet(true)) {
            return
        }
        Timber.v("Connect")

        // Streams the buffered bytes at send time, so the reported length is the buffer size at
        // the moment OkHttp asks.
        val body = object : d0() {
            override fun contentLength(): Long {
                return requestBody.size
            }

            override fun contentType(): y? = null

            override fun writeTo(sink: okio.BufferedSink) {
                sink.writeAll(requestBody)
                writeLatch.countDown()
            }
        }
        // OkHttp rejects a body for GET and HEAD, so none is attached and the latch is released
        // here; otherwise the wait after execute would run for its full timeout.
        val noBody = requestMethod == "GET" || requestMethod == "HEAD"
        if (noBody) writeLatch.countDown()
        val requestBuilder = c0_2
            .Builder()
            .method(requestMethod, if (noBody) null else body)
            .url(url)

        // Multi-valued properties become one comma-joined header, e.g. values a and b are sent as
        // "a,b".
        for ((key, value) in requestProperties) {
            requestBuilder.addHeader(key, value.joinToString(","))
        }
        requestBuilder.addHeader("Connection", "close")
        // Blocks until the response arrives; if execute throws, the flag is already set, so later
        // calls see a null response and getResponseCode returns -1.
        response = client.newCall(requestBuilder.build()).execute()
        // Give the request body time to be written before returning
        writeLatch.await(client.writeTimeoutMillis.toLong() + RESPONSE_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    override fun usingProxy(): Boolean = false

    override fun disconnect() {
        Timber.v("Disconnect")
        response?.close()
    }

    @Suppress("TooGenericExceptionThrown")
    override fun getErrorStream(): InputStream {
        Timber.v("getErrorStream")
        connect()
        // Reads the same response as getInputStream, so error and success bodies come from one
        // call regardless of status.
        val bytes = response?.body?.byteStream()
        if (bytes != null) return bytes
        throw Exception("No response body")
    }

    @Suppress("TooGenericExceptionThrown")
    override fun getInputStream(): InputStream {
        Timber.v("getInputStream")
        connect()
        val bytes = response?.body?.byteStream()
        if (bytes != null) return bytes
        throw Exception("No response body")
    }

    override fun getOutputStream(): OutputStream {
        Timber.v("getOutputStream")
        // Writes land in the buffer connect sends; anything written after connect has run is never
        // sent.
        return requestBody.outputStream()
    }

    override fun getResponseCode(): Int {
        connect()
        // -1 signals that no response was stored.
        val code = if (response != null) response!!.code else -1
        Timber.v("""ResponseCode ${code.toString()}""")
        return code
    }

    companion object {
        /**
         * Added to client.writeTimeoutMillis as the latch wait in connect.
         */
        private const val RESPONSE_DELAY_MS: Long = 100
    }
}
