package api.mobile

import android.content.Context
import app.servicenow.ReleaseCodename
import com.zennetec.sdk.analytics.AppScopeResolver
import com.zennetec.sdk.rest.responces.AppScopeInfo

/**
 * Sets the transaction-source header on every request, appending app-scope parts when the URL
 * resolves to a scope.
 */
class TransactionSourceInterceptor(
    private val transactionSourceHelper: TransactionSourceHelper,
    private val appScopeInfoProvider: gv.a<AppScopeResolver>
) : hz.w {

    override fun intercept(chain: hz.w.a): hz.e0 {
        val url = chain.t().k().toString()
        val value =
            resolveHeaderValue(url, transactionSourceHelper.getSourceHeaderValue())
        val mutatedRequest = chain.t()
        val newRequest = mutatedRequest.i()
            .e(transactionSourceHelper.getSourceHeaderName(), value)
            .b()
        return chain.a(newRequest)
    }

    private fun resolveHeaderValue(url: String, headerValue: String): String {
        // The resolver is fetched from the provider on every request. Null scope info leaves the
        // base value unchanged.
        val info = appScopeInfoProvider.get().getAppScopeInfoForUrl(url)
        return info?.let { appendScopeInfo(headerValue, it) } ?: headerValue
    }

    private fun appendScopeInfo(headerValue: String, appScopeInfo: AppScopeInfo): String {
        val headers = transactionSourceHelper.buildScopeHeaders(appScopeInfo)
        val scopeString = headers.joinToString(", ")
        // e.g. "<base parts>, Interface-Name=..., Interface-ScopeID=...".
        return "$headerValue, $scopeString"
    }

    fun updateSource(releaseCodename: ReleaseCodename?, context: Context) {
        // A null codename is ignored, so the current source value stays in place.
        releaseCodename?.let { transactionSourceHelper.updateSource(it, context) }
    }

}
