package api.mobile

import okhttp3.Interceptor
import okhttp3.Response

/**
 * This class is add updated header for all request
 */
class DateFormatInterceptor : Interceptor {

    /**
     * Sends the constant value "Epoch" in the Date-Format-Type header on every request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header("Date-Format-Type", "Epoch")
                .build()
        )
    }
}
