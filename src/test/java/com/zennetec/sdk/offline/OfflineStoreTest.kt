/*
 * Tests the offline write-back outbox over a Room OfflineWriteBackActionsDatabase built with three
 * migrations and reached through its writeBackDao. The first test saves an action, reads it back
 * field by field and clears the store. The second lists an action the instance refused and retries
 * it. The third runs a full sync against a local InstanceServer, with a Robolectric WebView whose
 * scripts are answered by answerScript. Tests that need it make RxJava io work and Room's
 * executors run on the test thread, and resetSchedulers undoes both after each test.
 */
package com.zennetec.sdk.offline

import android.content.Context
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.room.rxjava3.EmptyResultSetException
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import app.offline2.DataVisualizationViewModel
import app.offline2.openOfflineDatabase
import app.offline2.OfflineFactory
import app.offline2.OutboxItemState
import app.offline2.OutboxScheduler
import app.servicenow.OfflineMigrations
import app.storage.NativeLibraryLoader
import app.storage.RoomDatabaseFactory
import com.google.gson.JsonObject
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import entities.OfflineWriteBackActionEntity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.webkit.WebView
import api.MobileApi
import api.mobile.ApiVersion
import app.accessibility4.ImageAttachmentEncoder
import app.chat.di.OfflineWriteBackSynchronizer
import app.document.DocumentRepository2
import app.document.MobileScriptApi
import app.document.ScriptEnvironmentType
import app.document.ScriptRepository
import app.document.WebViewEnvironment
import app.offline2.OfflineWriteBackBuilder
import app.servicenow.ApiTracker
import app.servicenow.DataAdapter
import app.storage.xorVault
import app.trace.AttributeKey
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper
import app.servicenow.RestClient
import app.visualization.OfflineSnackbarBuilder
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Provider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubs.instance.InstanceServer
import java.util.Date
import java.util.concurrent.TimeUnit

/** Write-back actions done offline wait in the outbox, which is emptied when the instance is left. */
@RunWith(RobolectricTestRunner::class)
class OfflineStoreTest {
    /**
     * The helper factory's create hands back a plain framework SQLite helper and the library
     * loader does nothing, so the database opens through framework SQLite with no native library
     * load.
     */
    private val database = RoomDatabaseFactory(
        RuntimeEnvironment.getApplication() as Context,
        object : SupportOpenHelperFactory(ByteArray(0), null, false) {
            override fun create(configuration: SupportSQLiteOpenHelper.Configuration) =
                FrameworkSQLiteOpenHelperFactory().create(configuration)
        },
        object : NativeLibraryLoader { override fun loadLibrary() {} }
    ).build(OfflineWriteBackActionsDatabase::class.java, "offline-wb-db",
        OfflineMigrations.writeBackParamMigration1To2, OfflineMigrations.writeBackRedirectionMigration2To3,
        OfflineMigrations.writeBackParameterMetaMigration3To4)
    private val dao = database.writeBackDao()

    @After
    fun resetSchedulers() {
        // Both hooks are reset so a scheduler or executor set by one test does not carry into the
        // next.
        RxJavaPlugins.reset()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    @Test
    fun outboxKeepsActionsUntilTheStoreIsCleared() {
        val context = JsonObject().apply { addProperty("RecordId", "r1") }
        val action = OfflineWriteBackActionEntity(
            PostWriteBackActionBody("doc1", context), Date(5_000), OutboxItemState.NOT_SYNCED, "Close")
        // blockingAwait makes the insert finish before the read below.
        dao.insertOrUpdate(action).blockingAwait()

        val saved = dao.findById(action.id).blockingGet()
        assertEquals("doc1", saved.body.documentId)
        // The result context keeps its JSON shape through storage, so RecordId reads back as it
        // was set.
        assertEquals("r1", saved.body.actionResultContext!!.asJsonObject["RecordId"].asString)
        assertEquals(Date(5_000), saved.createdDate)
        assertEquals(OutboxItemState.NOT_SYNCED, saved.syncStatus)

        // Io-scheduled work now runs on the calling thread, so whatever clear puts on the io
        // scheduler is done before the next line.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The synchronizer lambda throws, so the test fails if clearing asks for one.
        OfflineFactory.newInstance(OutboxScheduler(dao) { error("no sync here") },
            DataVisualizationViewModel(openOfflineDatabase("store_offline-db").offlineDao())).clear()

        // Room's single-row Rx queries signal EmptyResultSetException when no row matches, so the
        // action must be gone.
        dao.findById(action.id).test().assertError(EmptyResultSetException::class.java)
    }

    @Test
    fun refusedActionIsListedAndQueuedAgainOnRetry() {
        // Room's queries and LiveData run on the test's thread
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            // Disk work and main-thread posts run inline, and every thread counts as main, so
            // observeForever and the LiveData updates work on the test thread.
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val refused = OfflineWriteBackActionEntity(
            PostWriteBackActionBody("doc1", JsonObject()), Date(5_000), OutboxItemState.SYNC_ERROR, "Close")
            .apply { errorMessage = "Record is locked" }
        // The refused action is stored with its error message before the store is built.
        dao.insertOrUpdate(refused).blockingAwait()
        val store = OfflineFactory.newInstance(OutboxScheduler(dao) { error("no sync here") },
            DataVisualizationViewModel(openOfflineDatabase("store_offline-db").offlineDao()))

        var listed: List<OutboxItem> = emptyList()
        // With the inline executor the observer is filled before the assertions that follow.
        store.observeOutboxItems().observeForever { listed = it }
        // The pending count includes the refused action.
        assertEquals(1, store.getPendingCount().blockingGet())
        assertEquals(OutboxItemState.SYNC_ERROR, listed.single().state)
        assertEquals("Record is locked", listed.single().errorMessage)
        // No retry has been asked for yet.
        assertFalse(listed.single().isRetryPending)

        store.retry(listed.single())

        val saved = dao.findById(refused.id).blockingGet()
        // Retry puts the same row back to NOT_SYNCED and marks it as waiting for a retry.
        assertEquals(OutboxItemState.NOT_SYNCED, saved.syncStatus)
        assertTrue(saved.isRetryPending)
    }

    @Test
    fun syncSendsTheOutboxAndKeepsWhatTheInstanceRefused() {
        val server = InstanceServer(0).start()
        // The server answers the sync with two results: an info alert, then an error alert with
        // the refusal message.
        server.route("POST", "/api/now/sg/offline/synchronize") {
            InstanceServer.Answer(200, "{\"OfflineWriteBackExecutionResults\":[{\"Alerts\":[{\"Type\":\"info\",\"Body\":\"Closed\"}]}," +
                "{\"Alerts\":[{\"Type\":\"error\",\"Body\":\"Record is locked\"}]}]}")
        }
        val sent = OfflineWriteBackActionEntity(
            PostWriteBackActionBody("doc1", JsonObject()), Date(1_000), OutboxItemState.NOT_SYNCED, "Close")
        val refused = OfflineWriteBackActionEntity(
            PostWriteBackActionBody("doc2", JsonObject()), Date(2_000), OutboxItemState.NOT_SYNCED, "Assign")
        dao.insertOrUpdate(sent).blockingAwait()
        dao.insertOrUpdate(refused).blockingAwait()
        val gson = Gson()
        // Retrofit over the server's URL, with Gson bodies and RxJava 3 call adapters, gives the
        // MobileApi that RestClient calls.
        val api = Retrofit.Builder().baseUrl(server.url())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build().create(MobileApi::class.java)
        // This WebView runs no JavaScript, so answerScript supplies each evaluated script's
        // result.
        val webView = WebView(RuntimeEnvironment.getApplication())
        val scripts = ScriptRepository(Provider {
            WebViewEnvironment(Provider { webView }, Looper.getMainLooper(), AndroidSchedulers.mainThread())
        })
        // subscribe starts the initialisation, and idling the main looper runs what it posted.
        scripts.initialize(ScriptEnvironmentType.MOBILE_CLIENT_SCRIPTS, "var MobileScriptClient = {};", null).subscribe()
        shadowOf(Looper.getMainLooper()).idle()
        val version = Provider { ApiVersion.V1 }
        // A tracker whose calls do nothing.
        val adapter = DataAdapter(scripts, gson, version, object : ApiTracker {
            override fun trackApiStop(customName: String) = Unit
            override fun trackApiStart(customName: String, attributes: Map<AttributeKey, String>) = Unit
        })
        val documents = DocumentRepository2(MobileScriptApi(scripts, gson), gson, OfflineSnackbarBuilder())
        val rest = RestClient(api, null, null, null, null, null, null, adapter, null, version, null, documents,
            null, null, null, null)
        val synchronizer = OfflineWriteBackSynchronizer(rest, dao, adapter, documents,
            OfflineWriteBackBuilder(ImageAttachmentEncoder(xorVault(RuntimeEnvironment.getApplication()), ImageServerParamValueTestWrapper())))
        // This store is given the real synchronizer, so its sync goes through RestClient to the
        // server.
        val store = OfflineFactory.newInstance(OutboxScheduler(dao) { synchronizer },
            DataVisualizationViewModel(openOfflineDatabase("store_offline-db").offlineDao()))

        // test() subscribes at once and records the outcome for the wait below.
        val sync = store.sync().test()
        // the environment script runs first, then the offline scripts bring the cache up to date with the answer
        answerScript(webView, "var MobileScriptClient", "null")
        // The answer is the JSON encoding of a string, which is the form a WebView hands back for
        // an evaluated value.
        answerScript(webView, "syncOfflineWriteBackActions", gson.toJson("{\"Code\":200}"))
        shadowOf(Looper.getMainLooper()).idle()
        // Up to 20 seconds for the sync to finish; it must then have completed without an error.
        sync.awaitDone(20, TimeUnit.SECONDS).assertComplete()
        server.stop()

        // The last request sent to the server carries the second action's document id.
        assertTrue(server.requests.last().body.contains("doc2"))
        // The action answered with an info alert is deleted; the one answered with an error alert
        // stays as SYNC_ERROR, with the alert's text as its message.
        dao.findById(sent.id).test().assertError(EmptyResultSetException::class.java)
        val kept = dao.findById(refused.id).blockingGet()
        assertEquals(OutboxItemState.SYNC_ERROR, kept.syncStatus)
        assertEquals("Record is locked", kept.errorMessage)
        // Only the info alert's body is kept as a store alert.
        assertEquals(listOf("Closed"), store.getAlerts().map { it.body })
    }

    /** Plays the JavaScript engine: waits for a script holding [part] and answers it. */
    private fun answerScript(webView: WebView, part: String, result: String) {
        // Polls for up to 20 seconds, sleeping 20 ms and idling the main looper, until the last
        // evaluated script contains part.
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(webView).lastEvaluatedJavascript?.contains(part) != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The last evaluated script's callback receives result as its value; idling afterwards
        // runs whatever that reply posted to the main looper.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(result)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
