/*
 * Times each HTTP exchange, captures request and response headers and bodies, and passes them as a
 * record to an optional listener. intercept reads the whole response body into a string and
 * returns a rebuilt response carrying it, because the original body can be read only once. For
 * successful batch calls the recorded body has its serviced request bodies expanded by
 * decodeBatchBodies, while the caller still gets the raw text. A template type is looked up from a
 * DocumentId through the metadata repository.
 */
package api.mobile

import android.util.Base64
import app.metadata.MetadataRepository
import app.servicenow.HttpRecordListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.zennetec.sdk.OKHttpRecord
import com.zennetec.sdk.OKHttpRequestCall
import com.zennetec.sdk.OKHttpResponseCall
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber
import java.io.IOException
import java.util.UUID

class NetworkMetricsInterceptor(
    private val networkMetricsRepository: HttpRecordListener?,
    private val metadataRepository: MetadataRepository
) : Interceptor {

    /**
     * Writes the body into an in-memory buffer and reads it back as UTF-8; a null body gives an
     * empty string, and an IOException is logged and gives null.
     */
    fun readRequestBody(request: RequestBody?): String? {
        return try {
            val buffer = Buffer()
            request?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    // Decodes the Base64 encoded bodies of the serviced requests in a batch response.
    private fun decodeBatchBodies(responseBody: String): String {
        // Each serviced_requests entry that has a body is changed in place: the Base64 body is
        // replaced by a parsed JSON object, or by the decoded text when that text isn't JSON. A
        // missing array leaves the JSON as parsed.
        val gson = Gson()
        val json = gson.fromJson(responseBody, JsonObject::class.java)
        val serviceReqs = json?.getAsJsonArray("serviced_requests")
        serviceReqs?.forEach { element ->
            element.asJsonObject.apply {
                if (has("body")) {
                    //get body, decode it and then try to parse it, if it can't parse it as json
                    //keep it as a plain string
                    val internalBody = Base64.decode(this["body"].asString, 0)
                    val stringBody = String(internalBody)
                    try {
                        val json = gson.fromJson(stringBody, JsonObject::class.java)
                        add("body", json)
                    } catch (e: JsonSyntaxException) {
                        Timber.d(e)
                        addProperty("body", stringBody)
                    }

                }
            }
        }
        return gson.toJson(json)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response{
        val request = chain.request()
        // t2 is taken before the response body is read, so tookInMs covers only the call down the
        // chain, e.g. 1000 and 1250 give 250.
        val t1 = System.currentTimeMillis()

        val response = chain.proceed(request)

        val t2 = System.currentTimeMillis()

        //Get request and response info
        val tookInMs = t2 - t1

        val requestBody = readRequestBody(request.body) ?: ""
        val requestHeaders = request.headers.toString()
        val httpRequestCall = OKHttpRequestCall(requestHeaders, requestBody, request.method)

        val responseBodyString = response.body?.string() ?: ""

        // The body was consumed above, so the response is rebuilt with it
        val rebuiltResponse = response.newBuilder()
            .body(responseBodyString.toResponseBody(response.body?.contentType()))
            .build()

        val responseHeaders = response.headers.toString()
        // Only a 200 response on a path containing batch gets its bodies decoded for the record.
        val recordedResponseBody = if (request.url.encodedPath.contains("batch") && response.code == 200) {
            decodeBatchBodies(responseBodyString)
        } else {
            responseBodyString
        }

        val httpResponseCall = OKHttpResponseCall(
            responseHeaders,
            recordedResponseBody,
            response.code,
            response.message
        )

        // DocumentId is taken from the query string first, then from the request body JSON; any
        // failure in parsing or lookup yields a null template type.
        val templateType = try {
            val documentId = request.url.queryParameter("DocumentId")
                ?: Gson().fromJson(
                httpRequestCall.body, JsonObject::class.java
            )?.get("DocumentId")?.asString
            documentId?.let {
                Gson().fromJson(
                    metadataRepository.getElement(
                        "Templates",
                        documentId
                    ), UserClientTemplate::class.java
                ).type
            }
        } catch (e: Exception) {
            null
        }

        if (networkMetricsRepository != null) {
            networkMetricsRepository?.onRecordReceived(
                OKHttpRecord(
                    UUID.randomUUID().toString(),
                    request.url.toString(),
                    httpRequestCall,
                    httpResponseCall,
                    tookInMs,
                    templateType
                )
            )
        }

        return rebuiltResponse
    }
}
