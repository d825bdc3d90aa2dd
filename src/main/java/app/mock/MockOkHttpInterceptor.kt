/*
 * Answers matched requests inside an OkHttp chain with canned JSON and passes all other requests
 * on unchanged. intercept asks MockEnvironment.isMockUrl about the full URL, reads the request
 * body as UTF-8 text and hands path, body and headers to routeHttpCall. routeHttpCall picks a
 * MockServiceApi or MockPreAuthService call by path, waits for the resulting Single and serializes
 * its value with Gson. That string becomes the body of a synthetic 200 response.
 */
package app.mock

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.GetItemSectionsItemsBody
import com.zennetec.sdk.rest.bodies.PostDocumentBody
import com.zennetec.sdk.rest.bodies.PostListBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.events.EventResultBody
import io.reactivex.rxjava3.core.Single as v
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber
import java.io.IOException

/**
 * mockRestService supplies most routed results, gson parses request bodies into the typed body
 * classes, and verifyInstanceRestService answers the pre-auth path.
 */
class MockOkHttpInterceptor(
    private val mockRestService: MockServiceApi,
    private val gson: Gson,
    private val verifyInstanceRestService: MockPreAuthService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url

        // Only a URL accepted by isMockUrl is answered locally; otherwise the request continues
        // down the chain through proceed.
        return if (MockEnvironment.isMockUrl(url.toString())) {
            val body = routeHttpCall(
                httpUrl = url,
                json = requestBodyToString(chain.request().body),
                headers = chain.request().headers
            )
            // The synthetic response always has code 200, HTTP_2, an empty message and an
            // application/json body, and it carries the original request.
            Response.Builder()
                .protocol(Protocol.HTTP_2)
                .code(200)
                .request(chain.request())
                .message("")
                .body(body.toResponseBody("application/json".toMediaTypeOrNull()))
                .build()
        } else {
            chain.proceed(chain.request())
        }
    }

    /**
     * A null body skips writeTo and leaves the buffer empty, giving ""; an IOException while
     * writing is logged and also gives "".
     */
    private fun requestBodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            request?.writeTo(buffer)
            return buffer.readUtf8()
        } catch (e: IOException) {
            Timber.e(e)
            ""
        }
    }

    // Resolves the mocked response for the request path and serializes it to JSON
    private fun routeHttpCall(httpUrl: HttpUrl, json: String, headers: Headers?): String {
        // The java.net.URL form supplies the path, and the android Uri form supplies query
        // parameters; getQueryParameter gives null when a parameter is absent.
        val url = httpUrl.toUrl()
        val path = url.path
        val uri = Uri.parse(url.toURI().toString())

        // Dropping the first character removes the leading slash, e.g. "/api/now/sg/list" becomes
        // "api/now/sg/list". An unmatched path falls to "", and any result that is not a v (the
        // imported RxJava Single), including that "", becomes null through the as? cast.
        val body = when (path.substring(1)) {
            "api/now/sg/pre_auth" -> runBlocking { verifyInstanceRestService.fetchPreAuth("", "") }

            "api/now/v2/sg/user_client" -> when {
                // These host checks search the whole URL text in order, so the first fragment
                // found picks the asset file. With none found, the first X-Mobile-Event header
                // value is passed, or null when the header is missing.
                url.toString().contains("utahtlvqe2") -> mockRestService.loadMockClass(
                    "user_client_utahtlvqe2.json",
                    UserClientModel::class.java
                )

                url.toString().contains("k8s0538680") -> mockRestService.loadMockClass(
                    "user_client_k8s0538680.json",
                    UserClientModel::class.java
                )

                url.toString().contains("washingtontlvqe") -> mockRestService.loadMockClass(
                    "user_client_washingtontlvqe.json",
                    UserClientModel::class.java
                )

                else -> mockRestService.getUserClient(headers?.values("X-Mobile-Event")?.firstOrNull())
            }

            "api/now/sg/user_client" -> mockRestService.getUserClient(headers?.values("X-Mobile-Event")?.firstOrNull())

            "api/now/sg/properties" -> mockRestService.getServerProperties()

            "api/now/sg/event_result" -> mockRestService.postEventResult(
                gson.fromJson(
                    json,
                    EventResultBody::class.java
                )
            )

            "api/now/sg/document" -> mockRestService.postDocument(
                gson.fromJson(
                    json,
                    PostDocumentBody::class.java
                ), uri.getQueryParameter("DocumentId")
            )

            "api/now/sg/list" -> mockRestService.postList(
                gson.fromJson(
                    json,
                    PostListBody::class.java
                ), uri.getQueryParameter("ListId")
            )

            "api/now/sg/section/initialize" -> mockRestService.initializeItemSections(
                gson.fromJson(
                    json,
                    GetItemSectionsItemsBody::class.java
                )
            )

            "api/now/sg/writeback" -> mockRestService.postWriteBackAction(
                gson.fromJson(
                    json,
                    PostWriteBackActionBody::class.java
                ), uri.getQueryParameter("ActionId"), ""
            )

            "api/now/v2/sg/section/initialize" -> mockRestService.initializeItemSectionsV2(
                gson.fromJson(
                    json,
                    GetItemSectionsItemsBody::class.java
                )
            )

            "api/now/sg/applet_launcher" -> mockRestService.getAppletLauncher(uri.getQueryParameter("applet_launcher_id"))

            "api/now/sg/applet_launcher/initialize" -> mockRestService.initializeAppletLauncher(
                uri.getQueryParameter(
                    "applet_launcher_id"
                )
            )

            "api/now/v2/sg/applet_launcher/initialize" -> mockRestService.initializeAppletLauncherV2(
                uri.getQueryParameter(
                    "applet_launcher_id"
                )
            )

            "api/now/sg/applet_launcher/feed" -> mockRestService.getAppletLauncherFeed(
                uri.getQueryParameter(
                    "applet_launcher_id"
                )
            )

            "api/now/sg/applet_launcher/refresh" -> mockRestService.refreshAppletLauncher(
                uri.getQueryParameter(
                    "applet_launcher_id"
                )
            )

            "api/now/v2/sg/applet_launcher/refresh" -> mockRestService.refreshAppletLauncherV2(
                uri.getQueryParameter(
                    "applet_launcher_id"
                )
            )

            "api/now/sg/applications" -> mockRestService.getApplications()

            "api/now/sg/reference_input/display_values" -> mockRestService.loadMockClass(
                "display_values_by_input.json",
                JsonElement::class.java
            )

            else -> ""
        } as? v<*>
        // blockingGet holds the interceptor's thread until the Single emits. A null body or a null
        // value yields "", otherwise a fresh Gson instance turns the value into JSON.
        return body?.blockingGet().let { if (it != null) Gson().toJson(it) else "" }
    }
}
