package app.auth2

import android.net.Uri
import hz.a0
import hz.c0_2
import hz.d0
import hz.e0
import hz.y
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * HttpURLConnection backed by a0; the request is sent on the first connect, which the stream and
 * code getters trigger.
 */
class OkHttpUrlConnection : HttpURLConnection {
    private val client: a0
    private var response: e0? = null
    // Collects what is written to the output stream; sent as the request body
    private val requestBody = vz.e()
    private val writeLatch = CountDownLatch(1)
    /**
     * Ensures at most one request per instance.
     */
    private val connectedFlag = AtomicBoolean(false)

    @Throws(MalformedURLException::class)
    constructor(originalOkHttpClient: a0, url: Uri) : super(URL(url.toString())) {
        val extendedTimeoutOkHttpClient = originalOkHttpClient
            .E()
            .Q(true)
            .c()
        client = extendedTimeoutOkHttpClient
        p20.a.a_6.j("""URL: ${getURL()}""")
    }

    override fun connect() {
        // Only the first call sends; later calls return at once.
        if (connectedFlag.getAndSet(true)) {
            return
        }
        p20.a.a_6.j("Connect")

        val body = object : d0() {
            // Measured when sending, so all output must be written before connect.
            override fun contentLength(): Long {
                return requestBody.o0()
            }

            override fun contentType(): y? = null

            override fun writeTo(sink: vz.f) {
                sink.N0(requestBody)
                writeLatch.countDown()
            }
        }
        val requestBuilder = c0_2
            .a()
            .g(requestMethod, body)
            .n(url)

        // Multiple values for one key are joined, e.g. [a, b] becomes "a,b".
        for ((key, value) in requestProperties) {
            requestBuilder.a(key, value.joinToString(","))
        }
        requestBuilder.a("Connection", "close")
        response = client.a(requestBuilder.b()).s()
        // Give the request body time to be written before returning
        writeLatch.await(client.j().toLong() + RESPONSE_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    override fun usingProxy(): Boolean = false

    override fun disconnect() {
        p20.a.a_6.j("Disconnect")
        // Does nothing before connect, while response is still null.
        response?.close()
    }

    @Suppress("TooGenericExceptionThrown")
    override fun getErrorStream(): InputStream {
        p20.a.a_6.j("getErrorStream")
        // Sends the request now if it has not been sent yet.
        connect()
        val bytes = response?.j()?.j()
        if (bytes != null) return bytes
        throw Exception("No response body")
    }

    @Suppress("TooGenericExceptionThrown")
    override fun getInputStream(): InputStream {
        p20.a.a_6.j("getInputStream")
        // Sends the request now if it has not been sent yet.
        connect()
        val bytes = response?.j()?.j()
        if (bytes != null) return bytes
        throw Exception("No response body")
    }

    override fun getOutputStream(): OutputStream {
        p20.a.a_6.j("getOutputStream")
        // Writes only fill the buffer and are sent only if made before connect.
        return requestBody.G()
    }

    override fun getResponseCode(): Int {
        connect()
        // -1 means no response was obtained, as HttpURLConnection uses for invalid responses.
        val code = if (response != null) response!!.n() else -1
        p20.a.a_6.j("""ResponseCode ${code.toString()}""")
        return code
    }

    companion object {
        /**
         * Added to client.j() as the latch wait in connect.
         */
        private const val RESPONSE_DELAY_MS: Long = 100
    }
}
