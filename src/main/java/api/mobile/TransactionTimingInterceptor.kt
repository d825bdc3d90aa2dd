package api.mobile

import app.servicenow.DurationTracker

class TransactionTimingInterceptor(
    private val handler: DurationTracker?
) : hz.w {

    override fun intercept(chain: hz.w.a): hz.e0 {
        val path = chain.t().k().d()
        val startTime = System.currentTimeMillis()
        val response = chain.a(chain.t())
        // Wall-clock milliseconds around the chain call, so a device clock change can skew the
        // result.
        val duration = (System.currentTimeMillis() - startTime)

        val serverTransactionId = response.s("X-Transaction-ID")
        // Reports the path, the X-Transaction-ID response header and the duration. Nothing is
        // tracked when handler is null.
        handler?.trackDurationWithCategory(path, serverTransactionId, duration)
        return response
    }
}
