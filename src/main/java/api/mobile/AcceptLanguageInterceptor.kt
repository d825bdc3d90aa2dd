package api.mobile

import androidx.core.os.LocaleListCompat
import hz.e0
import hz.w
import java.io.IOException
import java.util.Locale

class AcceptLanguageInterceptor : w {
    private fun getAcceptLanguageHeader(): String {
        var weight = 1.0f
        val iconResLocaleList = getPreferredLocaleList()
        val languageTags = iconResLocaleList.map { it.toLanguageTag() }
        // The first tag gets no q (implied 1.0), and each later one gets 0.1 less, e.g.
        // "en-US,fr;q=0.9". The float weight is not rounded. An empty locale list makes reduce
        // throw.
        return languageTags.reduce { acc, language ->
            weight -= 0.1f
            "$acc,$language;q=$weight"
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
    override fun intercept(chain: w.a): e0 {
        val originalRequest = chain.t()
        val newRequest = originalRequest.i()
            .e("Accept-Language", getAcceptLanguageHeader())
            .b()
        return chain.a(newRequest)
    }
}
