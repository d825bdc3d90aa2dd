package app.offline2

import androidx.lifecycle.LiveData
import app.storage.FileVault
import app.storage.Namespace
import app.servicenow.RestClient
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.responces.DailyItemsCountsResponse
import com.zennetec.sdk.offline.db.OfflineDatabase
import com.zennetec.sdk.offline.OfflineCacheRequestType
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.AttachmentActivityModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.util.Date
import javax.inject.Provider

/**
 * The offline cache of one instance as its readers see it: the documents and groups saved from
 * the offline payloads (pending rows of an unfinished payload are not read), and its state.
 */
class OfflineRepository(
    private val offlineDatabase: OfflineDatabase,
    private val offlinePreferences: OfflinePreferences,
    private val gson: Gson,
    private val syncStateStore: SyncStateStore,
    private val fileVault: FileVault,
    private val environmentUrl: String,
    private val restClient: Provider<RestClient>,
    private val payloadProcessor: Provider<OfflinePayloadProcessor>
) {
    /** The running download (syncInBackground, resumeBackgroundSync), which a cancel stops. */
    private var sync: Disposable? = null

    /** Offline mode is available when the instance enabled it for this user. */
    fun isOfflineAvailable(): Boolean = offlinePreferences.isOfflineModeEnabled()

    /** The state of the offline sync as it changes (Idle until a sync starts). */
    fun getOfflineStatusLiveData(): LiveData<OfflineSyncStatus> = syncStateStore.status

    /** The state of the offline sync now. */
    fun getCurrentOfflineStatus(): OfflineSyncStatus? = syncStateStore.status.value

    /** Whether the background download of an incremental payload (any sync) is running. */
    fun isIncrementalDownloadRunning(): Boolean = getCurrentOfflineStatus() is OfflineSyncStatus.SyncProgress

    /** Turns offline mode for this user on or off, as [isOfflineAvailable] reads it. */
    fun setCacheEnabled(enabled: Boolean) = offlinePreferences.setOfflineModeEnabled(enabled)

    /** Marks the sync Completed while a cache is available, Idle once it is gone. */
    fun setCachedDataAvailable(available: Boolean) =
        syncStateStore.setStatus(if (available) OfflineSyncStatus.Completed else OfflineSyncStatus.Idle)

    /** Sets the sync status from whether a cache is kept, unless a sync is running. */
    fun refreshSyncStatus() {
        if (!isIncrementalDownloadRunning()) setCachedDataAvailable(hasOfflineCache())
    }

    /** The size of the offline cache's database file in bytes; 0 when it has none. */
    fun getDownloadBytes(): Long = offlineDatabase.openHelper.readableDatabase.path?.let { File(it).length() } ?: 0

    /** Whether a downloaded cache is kept: a document, feed or user client is saved. */
    fun hasOfflineCache(): Boolean = !offlineDatabase.offlineDao().isEmpty()

    /** When the cache was downloaded; null when no cache was downloaded. */
    fun getCachedDate(): Date? = offlinePreferences.getCachedDate()

    /** When the cache was downloaded, in milliseconds since the epoch; 0 when no cache was downloaded. */
    fun getCachedDateMillis(): Long = getCachedDate()?.time ?: 0

    /** The result id of the last cache payload, which a silent push names when a newer incremental payload is ready. */
    fun getIncrementalToken(): String? = offlinePreferences.getResultId()

    /** When the downloaded cache expires; null when no cache was downloaded. */
    fun getCacheExpiryDate(): Date? = offlinePreferences.getCacheExpirationDate()

    /** Whether the downloaded cache's expiry date has passed; false when no cache was downloaded. */
    fun isExpired(): Boolean = getCacheExpiryDate()?.before(Date()) == true

    /** The saved JSON of the document cached under [documentKey]; empty when it is not cached. */
    fun getOfflineDocumentJson(documentKey: String): Maybe<String> = Maybe.fromCallable {
        offlineDatabase.offlineDao().getDocumentJsonElement(documentKey, gson, pendingSync = false)?.toString()
    }

    /**
     * A group of a document, cached under the group's id like any document of the payload. The
     * offline cache holds whole groups, so there is no page to choose with [paginationContext].
     */
    fun getGroup(documentId: String, groupId: String, paginationContext: String?): Single<JsonElement> =
        Single.fromCallable {
            offlineDatabase.offlineDao().getDocumentJsonElement(groupId, gson, pendingSync = false)
                ?: throw MissingModelException("Group $groupId of document $documentId is not cached")
        }

    /**
     * The calendar's daily item counts as the offline data gives them. No file keeps counts in the
     * offline cache (nor runs [offlineDailyCountersRequestBody] against it), so they are missing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getOfflineDailyItemsCounts(
        documentId: String?,
        documentContext: JsonElement?,
        parameterData: ParameterData?,
        startDateEpoch: Long,
        endDateEpoch: Long,
        offlineDailyCountersRequestBody: String?,
    ): Single<DailyItemsCountsResponse> =
        Single.error(MissingModelException("The daily item counts of document $documentId are not cached"))

    /**
     * The offline copy of the web resource at [url]: an attachment of the offline cache, opened
     * from the offline file store with the content type its download reported (as
     * AttachmentCache.openStream opens it); null when the cache does not hold it or its file is gone.
     */
    fun getOfflineResource(url: String): MimeStreamInfo? {
        val entry = offlineDatabase.offlineDao().getAttachment(url) ?: return null
        val key = Namespace.buildKey(environmentUrl, entry.fileName)
        if (!fileVault.hasKey(*key)) return null
        return MimeStreamInfo(FileInputStream(fileVault.getFile(*key)), entry.contentType.orEmpty())
    }

    /** Deletes the cached documents, feeds and user client and forgets the cache state. */
    fun clearCache(): Completable = Completable.fromAction {
        offlineDatabase.clearAllTables()
        offlinePreferences.clear()
    }

    /** Whether a payload's rows are still being written into the cache (a sync is running). */
    fun hasPendingWrites(): Boolean = isIncrementalDownloadRunning()

    /** The instance is ready: the sync status shows the cache kept from its last session (read in the background). */
    fun start() {
        Completable.fromAction { refreshSyncStatus() }.subscribeOn(Schedulers.io()).subscribe({}, { Timber.e(it) })
    }

    /** The instance's session ended (its cache cleared): nothing is kept or synced for it any more. */
    fun shutdown() = setCachedDataAvailable(false)

    /** A cache past its expiry date is not to be read any more: it is deleted in the background. */
    fun handleExpiry() {
        clearCache().subscribeOn(Schedulers.io()).subscribe({}, { Timber.e(it) })
    }

    /**
     * A background download (OfflineBackgroundSyncService) is about to start: the cache waits for
     * the instance to generate it.
     */
    fun prepareBackgroundSync() =
        syncStateStore.setStatus(OfflineSyncStatus.SyncProgress.AwaitingCacheGeneration(isSyncUserInitiated = false))

    /**
     * Downloads the offline cache in the background (the instance generates the payload, the
     * rest client retrieves it, OfflinePayloadProcessor stores it) and reports the end to
     * [onSuccess] or [onError]; the sync state says how it went. A forced refresh is one the user
     * started.
     */
    @Suppress("UNUSED_PARAMETER")
    fun syncInBackground(
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit,
        forceRefresh: Boolean,
        syncFilter: String?,
        requestType: OfflineCacheRequestType?,
    ): Disposable {
        val download = restClient.get().fetchOfflineCache(syncFilter)
            .flatMapCompletable { payloadProcessor.get().processDocumentResponse(it, forceRefresh) {} }
            .andThen(Completable.fromAction { savePendingRows() })
            .subscribeOn(Schedulers.io())
            .subscribe({
                syncStateStore.setStatus(OfflineSyncStatus.Completed)
                onSuccess()
            }, {
                syncStateStore.setStatus(OfflineSyncStatus.SyncFailure.GeneralFailure(it))
                onError(it)
            })
        sync = download
        return download
    }

    /**
     * Fetches the incremental payload a silent push announced for the kept cache's result id, since
     * the last payload's timestamp; OfflinePayloadProcessor stores it and sets the sync idle.
     */
    fun resumeBackgroundSync() {
        syncStateStore.setStatus(OfflineSyncStatus.SyncProgress.Processing(isSyncUserInitiated = false))
        sync = restClient.get().fetchIncrementalCache(getIncrementalToken(), offlinePreferences.incrementalPayloadTimestamp)
            .subscribeOn(Schedulers.io())
            .subscribe({ payloadProcessor.get().applyIncrementalPayload(it) }, {
                syncStateStore.setStatus(OfflineSyncStatus.SyncFailure.IncrementalCacheFetchFailure(it))
            })
    }

    /** The rows the downloaded payload wrote (pending, as an incremental payload's) replace the kept ones. */
    private fun savePendingRows() {
        val dao = offlineDatabase.offlineDao()
        offlineDatabase.saveIncrementalPayload(dao.getOfflineAlps(true).blockingGet().map { it.id },
            dao.getDocumentIds(true).blockingGet())
    }

    /** The background download was stopped before it finished: the sync is idle again. */
    fun cancelBackgroundSync(onCancelled: (() -> Unit)?) {
        sync?.dispose()
        syncStateStore.setStatus(OfflineSyncStatus.Idle)
        onCancelled?.invoke()
    }

    /** Something asked for is not in the offline cache. */
    class MissingModelException(message: String? = null) : Exception(message)

    /** What OfflinePayloadProcessor reads from one offline payload before it is saved. */
    class OfflineTemporaryData {
        var resultId: String? = null
        var incrementalPayloadTimestamp: Long? = null
        var attachments: MutableList<AttachmentActivityModel> = mutableListOf()
        val feedIds: MutableSet<String> = mutableSetOf()
        val documentIds: MutableSet<String> = mutableSetOf()
        var sharedScripts: List<String>? = null
        var expirationDate: Long = 0
        var refreshTimestamp: Long? = null
    }
}
