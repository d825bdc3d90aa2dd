/*
 * Times each request through the rest of the chain and reports the URL path, the server's
 * X-Transaction-ID and the elapsed milliseconds to an optional tracker.
 */
package api.mobile

import okhttp3.Interceptor
import okhttp3.Response
import app.servicenow.DurationTracker

class TransactionTimingInterceptor(
    private val handler: DurationTracker?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val path = chain.request().url.encodedPath
        val startTime = System.currentTimeMillis()
        val response = chain.proceed(chain.request())
        val duration = (System.currentTimeMillis() - startTime)

        // A missing header is reported as an empty ID. If proceed throws, nothing is reported.
        val serverTransactionId = response.header("X-Transaction-ID") ?: ""
        handler?.trackDurationWithCategory(path, serverTransactionId, duration)
        return response
    }
}
