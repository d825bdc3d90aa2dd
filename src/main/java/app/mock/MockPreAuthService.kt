/*
 * Implements PreAuthService without a network call: fetchPreAuth ignores its url and token and
 * parses a bundled asset file with the injected Gson.
 */
package app.mock

import android.content.Context
import api.mobile.PreAuthService
import app.accessibility4.JsonUtils
import com.google.gson.Gson
import com.zennetec.sdk.rest.responces.PreAuthResponse
import timber.log.Timber
import java.io.IOException
import java.lang.reflect.Type

class MockPreAuthService(private val gson: Gson, private val ctx: Context) : PreAuthService {

    private fun <T> loadMockResponse(jsonFile: String, responseClass: Class<T>): T {
        return readMockJson(jsonFile, responseClass)
    }

    private fun <T> readMockJson(jsonFile: String, type: Type): T {
        return try {
            // The name gets "mocks/" and ".json" added, so "verify_instance_response" reads
            // "mocks/verify_instance_response.json".
            val jsonString = JsonUtils.readAssetText(ctx,"mocks/$jsonFile.json")
            gson.fromJson(jsonString, type)
        } catch (e: IOException) {
            Timber.e(e)
            // An IOException is logged and rethrown as an unchecked RuntimeException, so the
            // caller gets an exception instead of a null response.
            throw RuntimeException(e)
        }
    }

    override suspend fun fetchPreAuth(url: String, networkToken: String): PreAuthResponse {
        return loadMockResponse("verify_instance_response", PreAuthResponse::class.java)
    }
}
