package api.mobile

import androidx.core.os.LocaleListCompat
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class AcceptLanguageInterceptor : Interceptor {
    private fun getAcceptLanguageHeader(): String {
        var weight = 10
        val iconResLocaleList = getPreferredLocaleList()
        val languageTags = iconResLocaleList.map { it.toLanguageTag() }
        // The first tag gets no q (implied 1.0), and each later one gets 0.1 less, e.g.
        // "en-US,fr;q=0.9". The weight is kept in tenths and stops at 0.1. An empty locale list makes reduce
        // throw.
        return languageTags.reduce { acc, language ->
            weight = (weight - 1).coerceAtLeast(1)
            "$acc,$language;q=0.$weight"
        }
    }

    private fun getPreferredLocaleList(): List<Locale> {
        val iconResLocaleList = LocaleListCompat.getAdjustedDefault()
        val locales = mutableListOf<Locale>()
        for (i in 0 until iconResLocaleList.size()) {
            // Null entries are skipped.
            iconResLocaleList[i]?.also { locales.add(it) }
        }
        return locales
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
            .header("Accept-Language", getAcceptLanguageHeader())
            .build()
        return chain.proceed(newRequest)
    }
}
