/*
 * Drives ScriptRepository and DocumentRepository2 against a Robolectric WebView, where the test
 * itself reads each evaluated script from the shadow and answers it through its callback.
 * initialize must run first, evaluating the environment script and attaching any bridges. Document
 * calls then evaluate a JSON.stringify wrapper around a MobileScriptClient call. The result's Code
 * decides between emitting Data and failing with the Errors.Messages text.
 */
package app.document

import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.visualization.OfflineSnackbarBuilder
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Mobile client scripts run in a hidden WebView, with the environment scripts and bridges first. */
@RunWith(RobolectricTestRunner::class)
class MobileScriptsTest {
    private val gson = Gson()
    private val webView = WebView(RuntimeEnvironment.getApplication())
    /**
     * The provider always hands back the same WebView, so the shadow the tests inspect is the one
     * the environment uses.
     */
    private val scripts = ScriptRepository(Provider {
        WebViewEnvironment(Provider { webView }, Looper.getMainLooper(), AndroidSchedulers.mainThread())
    })
    private val documents = DocumentRepository2(MobileScriptApi(scripts, gson), gson, OfflineSnackbarBuilder())
    private val bridge = object : JsBridge { override val name = "TestBridge" }

    @Test
    fun aGroupIsReadFromTheScriptsAfterTheEnvironmentScriptsRan() {
        scripts.initialize(ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS, "var MobileScriptClient = {};", listOf(bridge))
            .subscribe()
        idle()
        val group = documents.getGroup("doc1", "grp1", null, "{\"RecordId\":\"r1\"}", null, null, null).test()
        idle()
        // The getGroup script is evaluated only once the environment script's callback fires, so
        // the last evaluated script at this point is still the environment one.
        assertEquals("var MobileScriptClient = {};", answerScript("null"))
        assertEquals(
            "JSON.stringify(MobileScriptClient.getGroup(\"doc1\", \"grp1\", null, {\"RecordId\":\"r1\"}, null, null, null))",
            answerScript(gson.toJson("{\"Code\":200,\"Data\":{\"Items\":[1]}}"))
        )
        group.assertValue(JsonParser.parseString("{\"Items\":[1]}"))
        assertNotNull(shadowOf(webView).getJavascriptInterface("TestBridge"))
    }

    @Test
    fun anErrorResultFailsTheCallWithTheScriptsMessages() {
        scripts.initialize(ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS, "env", null).subscribe()
        idle()
        val delete = documents.storeDocuments(JsonParser.parseString("{\"Id\":\"d1\"}")).test()
        idle()
        answerScript("null")
        // Code 400 fails the call, and the Messages array becomes the error text.
        answerScript(gson.toJson("{\"Code\":400,\"Errors\":{\"Messages\":[\"no such document\"]}}"))
        delete.assertError { it.message == "Mobile script returned Error: [no such document]" }
    }

    @Test
    fun aScriptCannotRunBeforeItsEnvironmentIsInitialized() {
        // Nothing has initialized the offline environment, so execute ends in an error.
        scripts.execute(ScriptEnvironmentType.OFFLINE_V1_SCRIPTS, "1")
            .test()
            .assertError { it.message == "Evaluating script in an uninitialized webview" }
    }

    @Test
    fun aResetReattachesTheBridgesAndFailsWhenTheBlankPageFailsToLoad() {
        scripts.initialize(ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS, "env", listOf(bridge)).subscribe()
        idle()
        val reset = scripts.reset(ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS).test()
        // The page load is started from a background thread, through the main looper.
        repeat(1000) {
            // Waits at most about 20 seconds, 1000 polls 20 ms apart, idling the looper each time
            // so that the posted load can run.
            if (shadowOf(webView).lastLoadedUrl == null) {
                Thread.sleep(20)
                idle()
            }
        }
        assertEquals("about:blank", shadowOf(webView).lastLoadedUrl)
        assertNotNull(shadowOf(webView).getJavascriptInterface("TestBridge"))
        // Reporting an error with a null request and a null error fails the reset, and the null
        // error appears as the word null in the message.
        shadowOf(webView).webViewClient.onReceivedError(webView, null as WebResourceRequest?, null as WebResourceError?)
        reset.awaitDone(5, TimeUnit.SECONDS).assertError { it.message == "Error loading webview null" }
    }

    /** Plays the JavaScript engine: answers the last evaluated script and returns its text. */
    private fun answerScript(result: String): String {
        val shadow = shadowOf(webView)
        val script = shadow.lastEvaluatedJavascript
        // Completing the callback lets the waiting call continue, and the idle then delivers its
        // result.
        shadow.lastEvaluatedJavascriptCallback.onReceiveValue(result)
        idle()
        return script
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
