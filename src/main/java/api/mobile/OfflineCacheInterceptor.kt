/*
 * OkHttp interceptor that stamps each outgoing request with whether offline mode is enabled.
 */
package api.mobile

import okhttp3.Interceptor
import okhttp3.Response
import app.servicenow.ServiceComponent

/**
 * This class is add Offline-Cache-Available header for all request
 */
class OfflineCacheInterceptor(
    private val environment: ServiceComponent
) : Interceptor {

    /**
     * The flag is read on every request, so a change in the environment applies to the next call;
     * header() replaces any earlier value.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("Offline-Cache-Available", environment.isOfflineEnabled().toString())
                .build()
        )
    }
}
