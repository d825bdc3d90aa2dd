/*
 * Adds the X-Transaction-Source header to every request. It takes the helper's cached base value
 * and appends the app-scope name and ID when the request URL resolves to a scope.
 */
package api.mobile

import android.content.Context
import app.servicenow.ReleaseCodename
import com.zennetec.sdk.analytics.AppScopeResolver
import com.zennetec.sdk.rest.responces.AppScopeInfo
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response

class TransactionSourceInterceptor(
    private val transactionSourceHelper: TransactionSourceHelper,
    private val appScopeInfoProvider: Provider<AppScopeResolver>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.toString()
        val value =
            resolveHeaderValue(url, transactionSourceHelper.getSourceHeaderValue())
        val mutatedRequest = chain.request()
        val newRequest = mutatedRequest.newBuilder()
            .header(transactionSourceHelper.getSourceHeaderName(), value)
            .build()
        return chain.proceed(newRequest)
    }

    private fun resolveHeaderValue(url: String, headerValue: String): String {
        // The resolver is fetched from the provider on each request. When no scope matches the
        // URL, the base value is sent unchanged.
        val info = appScopeInfoProvider.get().getAppScopeInfoForUrl(url)
        return info?.let { appendScopeInfo(headerValue, it) } ?: headerValue
    }

    private fun appendScopeInfo(headerValue: String, appScopeInfo: AppScopeInfo): String {
        val headers = transactionSourceHelper.buildScopeHeaders(appScopeInfo)
        val scopeString = headers.joinToString(", ")
        // For example, base "Interface=A, OS=B" becomes "Interface=A, OS=B, Interface-Name=N,
        // Interface-ScopeID=S".
        return "$headerValue, $scopeString"
    }

    fun updateSource(releaseCodename: ReleaseCodename?, context: Context) {
        // A null codename is ignored, so it never clears the helper's current setting.
        releaseCodename?.let { transactionSourceHelper.updateSource(it, context) }
    }

}
