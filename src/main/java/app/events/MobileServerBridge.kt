/*
 * Takes server-call requests from page JavaScript as JSON and posts them to the REST service on an
 * IO thread. Each response goes back to the page by rendering and evaluating a response-executor
 * script keyed by the request's callback UUID. Before the call starts, each request registers a
 * CompletableSubject under its UUID, and doFinally completes and removes it, so pendingDisposables
 * lets callers wait on in-flight requests. The pending map is guarded by one lock because execute
 * and the Rx completion can run on different threads.
 */
package app.events

import android.webkit.JavascriptInterface
import api.MobileApi as RestApi
import app.clientscripts.ClientScriptLoader
import app.document.JsBridge
import app.document.WebViewEnvironment
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.CompletableSubject

// This bridge allows executing platform side callback server calls.
class MobileServerBridge(
    private val javascriptEvaluator: WebViewEnvironment,
    private val restService: RestApi,
    private val gson: Gson,
    private val localScript: ClientScriptLoader
) : JsBridge {

    companion object {
        private const val CALLBACK_UUID_KEY = "CallbackUuid"
        private const val SCOPE_KEY = "Scope"
    }

    private val disposables = CompositeDisposable()

    /**
     * Maps each callback UUID to the subject that signals when its request has finished; read and
     * written only under lock.
     */
    private val _pendingActions = HashMap<String, CompletableSubject>()
    private val lock = Object()

    override val name = "MobileServerBridge"

    fun dispose() {
        disposables.dispose()
    }

    private fun completePendingAction(uuid: String) {
        synchronized(lock) {
            _pendingActions.remove(uuid)?.onComplete()
        }
    }

    @JavascriptInterface
    fun execute(serverCallParams: String) {
        val jsonParams = gson.fromJson(serverCallParams, JsonObject::class.java)

        // A request with a missing or JSON-null CallbackUuid returns before anything is registered
        // or sent.
        val uuidElement = jsonParams.get(CALLBACK_UUID_KEY)

        // ignore this request when malformed
        val uuid = (if (uuidElement == null || uuidElement.isJsonNull) null else uuidElement.asString) ?: return

        // An empty Scope string becomes null, the same as a missing one.
        val scopeElement = jsonParams.get(SCOPE_KEY)

        // Pass null when scope could not be parsed since an empty string will result in bad request
        val scope = if (scopeElement == null || scopeElement.isJsonNull) null else scopeElement.asString.ifEmpty { null }

        // The routing keys are stripped so that only the remaining fields are posted as the body;
        // Scope stays in the body when it was missing or empty.
        jsonParams.remove(CALLBACK_UUID_KEY)
        if (scope != null && scope.isNotEmpty()) {
            jsonParams.remove(SCOPE_KEY)
        }

        // The entry is registered before the call is subscribed, so pendingDisposables already
        // sees it while the request is in flight.
        synchronized(lock) {
            val action = CompletableSubject.create()
            _pendingActions[uuid] = action
        }

        // doFinally clears the pending entry on success, error or disposal, and the empty onError
        // handler keeps request failures from being rethrown.
        restService.postMobileScriptInclude(jsonParams, scope)
            .subscribeOn(Schedulers.io())
            .map { response -> ResponseMapper.map(response) }
            .flatMapCompletable {
                // Hand the response, including its status code, to the client script
                val renderedScript = localScript.renderScript(
                    ClientScriptLoader.ClientScriptType.SCRIPT_INCLUDE_RESPONSE_EXECUTOR, mapOf(
                        "uuid" to uuid,
                        "scriptIncludeResponse" to gson.toJson(it),
                        "successCode" to "0"
                    )
                )

                // A failed script evaluation is turned into normal completion, so it does not
                // surface as an error of the stream.
                return@flatMapCompletable javascriptEvaluator.evaluate(renderedScript).ignoreElement().onErrorComplete()
            }
            .doFinally { completePendingAction(uuid) }
            .subscribeBy(onError = { })
            .also { disposables.add(it) }
    }

    /**
     * The snapshot is taken under the lock, and hide() keeps callers from completing the subjects
     * themselves.
     */
    val pendingDisposables: List<Completable>
        get() {
            return synchronized(lock) {
                _pendingActions.values.map { it.hide() }
            }
        }
}
