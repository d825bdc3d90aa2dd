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
import java.util.Date

/** Job 4: write-back actions done offline wait in the outbox, which is emptied when the instance is left. */
@RunWith(RobolectricTestRunner::class)
class OfflineStoreTest {
    private val database = RoomDatabaseFactory(
        RuntimeEnvironment.getApplication() as Context,
        object : SupportOpenHelperFactory(ByteArray(0)) {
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
        RxJavaPlugins.reset()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    @Test
    fun outboxKeepsActionsUntilTheStoreIsCleared() {
        val context = JsonObject().apply { addProperty("RecordId", "r1") }
        val action = OfflineWriteBackActionEntity(
            PostWriteBackActionBody("doc1", context), Date(5_000), OutboxItemState.NOT_SYNCED, "Close")
        dao.insertOrUpdate(action).blockingAwait()

        val saved = dao.findById(action.id).blockingGet()
        assertEquals("doc1", saved.body.documentId)
        assertEquals("r1", saved.body.actionResultContext!!.asJsonObject["RecordId"].asString)
        assertEquals(Date(5_000), saved.createdDate)
        assertEquals(OutboxItemState.NOT_SYNCED, saved.syncStatus)

        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        OfflineFactory.newInstance(OutboxScheduler(dao),
            DataVisualizationViewModel(openOfflineDatabase("store_offline-db").offlineDao())).clear()

        dao.findById(action.id).test().assertError(EmptyResultSetException::class.java)
    }

    @Test
    fun refusedActionIsListedAndQueuedAgainOnRetry() {
        // Room's queries and LiveData run on the test's thread
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val refused = OfflineWriteBackActionEntity(
            PostWriteBackActionBody("doc1", JsonObject()), Date(5_000), OutboxItemState.SYNC_ERROR, "Close")
            .apply { errorMessage = "Record is locked" }
        dao.insertOrUpdate(refused).blockingAwait()
        val store = OfflineFactory.newInstance(OutboxScheduler(dao),
            DataVisualizationViewModel(openOfflineDatabase("store_offline-db").offlineDao()))

        var listed: List<OutboxItem> = emptyList()
        store.observeOutboxItems().observeForever { listed = it }
        assertEquals(1, store.getPendingCount().blockingGet())
        assertEquals(OutboxItemState.SYNC_ERROR, listed.single().state)
        assertEquals("Record is locked", listed.single().errorMessage)
        assertFalse(listed.single().isRetryPending)

        store.retry(listed.single())

        val saved = dao.findById(refused.id).blockingGet()
        assertEquals(OutboxItemState.NOT_SYNCED, saved.syncStatus)
        assertTrue(saved.isRetryPending)
    }
}
