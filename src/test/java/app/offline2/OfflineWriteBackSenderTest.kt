/*
 * Runs offline write-back end to end with a Room outbox on framework SQLite, a Robolectric WebView
 * for scripts, and a local InstanceServer. submit builds an OfflineWriteBackSender for one release
 * and subscribes it to a single action. answerScript then supplies, one at a time and in the order
 * the code evaluates them, the script results the sender waits for. The first test also sends the
 * outbox through OfflineWriteBackSynchronizer and a Retrofit client, and checks that the server
 * received the action and the outbox is empty. The second checks that an action that fails is
 * still queued.
 */
package app.offline2

import android.content.Context
import android.os.Looper
import android.webkit.WebView
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import api.MobileApi
import api.mobile.ApiVersion
import app.accessibility4.ImageAttachmentEncoder
import app.chat.di.OfflineWriteBackSynchronizer
import app.document.DocumentRepository2
import app.document.MobileScriptApi
import app.document.ScriptEnvironmentType
import app.document.ScriptRepository
import app.document.WebViewEnvironment
import app.servicenow.ApiTracker
import app.servicenow.DataAdapter
import app.servicenow.OfflineMigrations
import app.servicenow.ReleaseCodename
import app.servicenow.RestClient
import app.storage.NativeLibraryLoader
import app.storage.RoomDatabaseFactory
import app.storage.xorVault
import app.trace.AttributeKey
import app.visualization.OfflineSnackbarBuilder
import com.google.gson.Gson
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper
import com.zennetec.sdk.scripts.ScriptExecutionError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.instance.InstanceServer
import java.util.concurrent.TimeUnit

/** An action done offline is performed by the offline scripts and waits in the outbox until it is synced. */
@RunWith(RobolectricTestRunner::class)
class OfflineWriteBackSenderTest {
    /**
     * create is overridden to return a framework SQLite helper and the library loader does
     * nothing, so the write-back database opens without a native library; the three write-back
     * migrations are applied in order.
     */
    private val dao = RoomDatabaseFactory(
        RuntimeEnvironment.getApplication() as Context,
        object : SupportOpenHelperFactory(ByteArray(0), null, false) {
            override fun create(configuration: SupportSQLiteOpenHelper.Configuration) =
                FrameworkSQLiteOpenHelperFactory().create(configuration)
        },
        object : NativeLibraryLoader { override fun loadLibrary() {} }
    ).build(OfflineWriteBackActionsDatabase::class.java, "sender-wb-db",
        OfflineMigrations.writeBackParamMigration1To2, OfflineMigrations.writeBackRedirectionMigration2To3,
        OfflineMigrations.writeBackParameterMetaMigration3To4).writeBackDao()
    private val gson = Gson()
    private val webView = WebView(RuntimeEnvironment.getApplication())
    private val scripts = ScriptRepository(Provider {
        WebViewEnvironment(Provider { webView }, Looper.getMainLooper(), AndroidSchedulers.mainThread())
    }).also {
        // The script that initialization evaluates is answered only inside each test, by
        // answerScript("var MobileScriptClient", ...); idling here lets that evaluation get posted
        // first.
        it.initialize(ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS, "var MobileScriptClient = {};", null).subscribe()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Each call builds a sender for the given release and subscribes a TestObserver, so the
     * scripts it evaluates can be answered afterwards.
     */
    private fun submit(release: ReleaseCodename) =
        OfflineWriteBackSender(MobileScriptApi(scripts, gson), dao, gson, release)
            .submitWriteBackAction(ActionMetadataModel("a1", "Close"), null, null, null,
                Single.just(PostWriteBackActionBody("doc1"))).test()

    @Test
    fun actionDoneOfflineWaitsInTheOutboxAndIsSentWhenBackOnline() {
        val submitted = submit(ReleaseCodename.XANADU)
        answerScript("var MobileScriptClient", "null")
        // The result is JSON-encoded a second time, because a WebView callback receives a JSON
        // string literal; its RecordId becomes the queued action's result context.
        answerScript("performAction", gson.toJson("{\"Code\":200,\"Data\":{\"ActionResultContext\":{\"RecordId\":\"r1\"}}}"))
        // The wait is capped at 20 seconds, and the sender emits exactly one value.
        submitted.awaitDone(20, TimeUnit.SECONDS).assertComplete().assertValueCount(1)

        // The action stays unsynced in the outbox with its name, its document id and the result
        // context from the script.
        val queued = dao.getNotSynced().blockingGet().single()
        assertEquals("Close", queued.actionName)
        assertEquals("doc1", queued.body.documentId)
        assertEquals("r1", queued.body.actionResultContext!!.asJsonObject["RecordId"].asString)

        // back online: the outbox is posted and the instance accepts the action
        val server = InstanceServer(0).start()
        server.route("POST", "/api/now/sg/offline/synchronize") {
            // The synchronize POST is answered with one execution result that has no alerts.
            InstanceServer.Answer(200, "{\"OfflineWriteBackExecutionResults\":[{\"Alerts\":[]}]}")
        }
        val api = Retrofit.Builder().baseUrl(server.url())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(MobileApi::class.java)
        val version = Provider { ApiVersion.V1 }
        // The tracker ignores every call.
        val adapter = DataAdapter(scripts, gson, version, object : ApiTracker {
            override fun trackApiStop(customName: String) = Unit
            override fun trackApiStart(customName: String, attributes: Map<AttributeKey, String>) = Unit
        })
        val documents = DocumentRepository2(MobileScriptApi(scripts, gson), gson, OfflineSnackbarBuilder())
        // Only the API, the data adapter, the API version and the document repository are passed
        // in; every other argument is null.
        val rest = RestClient(api, null, null, null, null, null, null, adapter, null, version, null, documents,
            null, null, null, null)
        val synchronizer = OfflineWriteBackSynchronizer(rest, dao, adapter, documents,
            OfflineWriteBackBuilder(ImageAttachmentEncoder(xorVault(RuntimeEnvironment.getApplication()), ImageServerParamValueTestWrapper())))
        // The outbox scheduler gets the synchronizer through a lambda, and the view model gets its
        // own fresh offline database.
        val store = OfflineFactory.newInstance(OutboxScheduler(dao) { synchronizer },
            DataVisualizationViewModel(openOfflineDatabase("sender_offline-db").offlineDao()))
        val sync = store.sync().test()
        // The sync waits for this script answer before it can complete.
        answerScript("syncOfflineWriteBackActions", gson.toJson("{\"Code\":200}"))
        sync.awaitDone(20, TimeUnit.SECONDS).assertComplete()
        server.stop()

        // The last request body contains the queued document id, and a count of 0 shows the synced
        // action has left the outbox.
        assertTrue(server.requests.last().body.contains("doc1"))
        assertEquals(0, dao.getCount().blockingGet())
    }

    @Test
    fun actionUnavailableOfflineIsQueuedButReportsItsError() {
        val submitted = submit(ReleaseCodename.UTAH)
        answerScript("var MobileScriptClient", "null")
        // The script returns Code 400 with a script error of type ActionUnavailableOffline.
        answerScript("performAction", gson.toJson("{\"Code\":400,\"Errors\":{\"ScriptExecutionErrors\":" +
            "[{\"Message\":\"Not offline\",\"ErrorType\":\"ActionUnavailableOffline\"}]}}"))
        // The failure reaches the subscriber as a ScriptExecutionError of that type.
        submitted.awaitDone(20, TimeUnit.SECONDS)
            .assertError { it is ScriptExecutionError && it.errorType == ScriptExecutionError.ErrorType.ActionUnavailableOffline }

        // The action is still queued in the outbox, even though it reported an error.
        assertEquals("Close", dao.getNotSynced().blockingGet().single().actionName)
    }

    /** Plays the JavaScript engine: waits for a script holding [part] and answers it. */
    private fun answerScript(part: String, result: String) {
        // Polls every 20 ms for up to 20 seconds and idles the main looper on each round, so
        // posted evaluations run.
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(webView).lastEvaluatedJavascript?.contains(part) != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The answer goes to the callback of whichever script was evaluated last, and the looper
        // is then idled to deliver it.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(result)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
