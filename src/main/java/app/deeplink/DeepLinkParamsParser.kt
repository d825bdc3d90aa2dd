/*
 * Reads the params query parameter of a deep link into a DeepLinkParams via Base64 and Gson,
 * returning null when the URI or the parameter is missing.
 */
package app.deeplink

import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.zennetec.mobilesky.deeplink.DeepLinkParams

class DeepLinkParamsParser(
    private val gson: Gson
) {
    fun parseParams(deepLinkUri: Uri?): DeepLinkParams? = try {
        if (deepLinkUri == null) {
            null
        } else {
            // The params are a Base64-encoded JSON string in the "params" query parameter
            val paramsQuery = deepLinkUri.getQueryParameter(PARAMS_QUERY_KEY)
            if (paramsQuery != null) {
                val decodedValue = Base64.decode(paramsQuery, Base64.DEFAULT)
                gson.fromJson(String(decodedValue, Charsets.UTF_8), DeepLinkParams::class.java)
            } else {
                null
            }
        }
    } catch (e: Exception) {
        // Bad Base64, or JSON that Gson cannot map, lands here and also yields null instead of an
        // error.
        null
    }

    companion object {

        private const val PARAMS_QUERY_KEY = "params"
    }
}
