package api.mobile

import app.servicenow.ServiceComponent

/**
 * This class is add Offline-Cache-Available header for all request
 */
class OfflineCacheInterceptor(
    private val environment: ServiceComponent
) : hz.w {

    /**
     * The value is "true" or "false", read from the environment on every request.
     */
    override fun intercept(chain: hz.w.a): hz.e0 {
        return chain.a(
            chain.t().i()
                .e("Offline-Cache-Available", environment.isOfflineCacheAvailable().toString())
                .b()
        )
    }
}
