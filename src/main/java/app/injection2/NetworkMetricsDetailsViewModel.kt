/*
 * Converts a captured v2 response for a known endpoint through DataAdapter's conversion methods
 * and publishes the outcome. convertToV1 matches the URL path against ApiEndpoint, parses the body
 * with Gson, calls the matching conversion, and awaits the returned Rx source on the IO
 * dispatcher. A String result is posted to result as is, and any other result is first serialized
 * to JSON with the same Gson. Any exception posts false to completed instead.
 */
package app.injection2

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.servicenow.DataAdapter
import logging.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import org.json.JSONObject

class NetworkMetricsDetailsViewModel(private val dataAdapter: DataAdapter?, private val gson: Gson) : ViewModel() {


    /**
     * A path must equal the URL path exactly, with no query. Both isKnownPath and convertToV1
     * compare against these strings.
     */
    enum class ApiEndpoint(val path: String) {
        DOCUMENT("/api/now/v2/sg/document"),
        GROUP("/api/now/v2/sg/group"),
        SECTION_INITIALIZE("/api/now/v2/sg/section/initialize"),
        WRITE_BACK("/api/now/v2/sg/writeback"),
        ITEM("/api/now/v2/sg/item"),
        EVENT_RESULT("/api/now/sg/event_result"),
        REFERENCE_LIST("/api/now/v2/sg/reference_list")
    }

    private val resultLiveData = MutableLiveData<String>()
    val result: MutableLiveData<String>
        get() = resultLiveData

    private val completedLiveData = MutableLiveData<Boolean>()
    val completed: MutableLiveData<Boolean>
        get() = completedLiveData

    /**
     * Lets callers check a path before calling convertToV1, which fails inside its coroutine for
     * an unknown path.
     */
    fun isKnownPath(path: String) = ApiEndpoint.values().any { it.path == path }

    fun convertToV1(url: String, response: String) {
        val uri = Uri.parse(url)
        // A URL without a path gives "", which matches no endpoint.
        val path = uri.path ?: ""

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // first throws NoSuchElementException for an unlisted path such as
                // "/api/now/v2/sg/other", and the catch then posts completed=false.
                val singleToObserve = when (ApiEndpoint.values().first { it.path == path }) {
                    ApiEndpoint.DOCUMENT -> {
                        // Only the "Document" member is passed on, serialized back to a string. A
                        // body without that key makes JSONObject's get throw JSONException.
                        val document = JSONObject(response).get("Document")
                        dataAdapter?.convertDocument(document.toString())
                    }
                    ApiEndpoint.GROUP -> {
                        // The value after the first "DocumentId=" up to the next "&" is taken and
                        // decoded, e.g. "a=1&DocumentId=42&b=2" gives "42". Without that key,
                        // get(1) throws and the catch posts completed=false.
                        val documentId = uri.encodedQuery?.split("DocumentId=")?.get(1)
                                ?.substringBefore('&')?.let { Uri.decode(it) }
                        // With no query, documentId is null, nothing is converted and
                        // singleToObserve stays null.
                        documentId?.let {
                            dataAdapter?.convertListTemplateGroups(parseResponse(response), documentId)
                        }
                    }
                    ApiEndpoint.SECTION_INITIALIZE -> {
                        dataAdapter?.convertSectionItemsAsync(
                                parseResponse(response)
                        )
                    }
                    ApiEndpoint.ITEM -> {
                        dataAdapter?.convertRefreshedItem(
                                parseResponse(response)
                        )
                    }
                    ApiEndpoint.WRITE_BACK -> {
                        dataAdapter?.convertAlertResponse(
                                parseResponse(response)
                        )
                    }
                    ApiEndpoint.EVENT_RESULT -> {
                        dataAdapter?.convertEventResult(
                                parseResponse(response)
                        )
                    }
                    ApiEndpoint.REFERENCE_LIST -> {
                        dataAdapter?.convertParameterReferenceList(
                                parseResponse(response)
                        )
                    }
                }

                // A null adapter, a null documentId or a null awaited value skips posting, so
                // neither result nor completed changes.
                singleToObserve?.await()?.let {
                    if (it is String) {
                        // postValue is used because this coroutine runs on an IO thread.
                        resultLiveData.postValue(it)
                    } else {
                        resultLiveData.postValue(toJsonString(it))
                    }
                }
            } catch (e: Exception) {
                completedLiveData.postValue(false)
                Logger.e(e)
            }
        }
    }

    private fun parseResponse(response: String): JsonElement = gson.fromJson(response, JsonElement::class.java)

    private fun toJsonString(result: Any): String = gson.toJson(result)
}
