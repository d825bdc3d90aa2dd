/*
 * Sends a batch of outbox entities to the backend and brings local state in line with the outcome.
 * The entities are turned into a request body and posted through the REST client. The returned
 * execution results are paired with the entities in order, and each entity is either deleted or
 * marked with its error text through the DAO. Only after that bookkeeping finishes are the request
 * body and the raw response passed to the document repository to update the offline cache. The raw
 * response is then converted into the typed synchronize response.
 */
package app.chat.di

import android.text.TextUtils
import app.document.DocumentRepository2
import app.offline2.OfflineWriteBackBuilder
import app.offline2.OutboxItemState
import app.servicenow.DataAdapter
import app.servicenow.RestClient
import com.google.gson.JsonElement
import com.zennetec.sdk.offline.error.MobileScriptError
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.models.actions.AlertModel
import com.zennetec.sdk.rest.models.actions.OfflineWriteBackExecutionResult
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import dao.OfflineWriteBackActionsDao
import entities.OfflineWriteBackActionEntity as OfflineWriteBackEntity
import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Single as v

/**
 * This is a wrapper for sending and synchronizing offline write back actions.
 */
class OfflineWriteBackSynchronizer(private val restClient: RestClient,
                                   private val offlineWriteBackActionsDao: OfflineWriteBackActionsDao,
                                   private val dataAdapter: DataAdapter,
                                   private val mobileScriptClient: DocumentRepository2,
                                   private val outboxPreProcessor: OfflineWriteBackBuilder) {

    /**
     * Synchronization operation is divided between three steps:
     * 1. Send offline requests, delete items which are successfully processed by the backend
     * and mark the others with their error alerts
     * 2. Pass the request and the response to the mobile script client to update the offline cache
     * 3. Convert the response into an [OfflineWriteBackActionsSynchronizeResponse].
     */
    fun synchronize(offlineWriteBackActionRequests: List<OfflineWriteBackEntity>):
            v<OfflineWriteBackActionsSynchronizeResponse> {
        // The request body is kept in scope so the cache update receives exactly what was posted.
        // An error from any step ends the chain before later steps run.
        return buildRequestBody(offlineWriteBackActionRequests = offlineWriteBackActionRequests)
                .flatMap { offlineWriteBackActionsRequestBody ->
                    restClient.postOfflineWriteBackActions(offlineWriteBackActionsRequestBody)
                            .flatMap { offlineWriteBackActionsResponse ->
                                deleteSucceededWriteBackActions(offlineWriteBackActionsResponse, offlineWriteBackActionRequests)
                            }.flatMap { offlineWriteBackActionsResponse ->
                                updateOfflineCacheFromResponse(offlineWriteBackActionsResponse, offlineWriteBackActionsRequestBody)
                            }
                }
    }

    private fun buildRequestBody(offlineWriteBackActionRequests: List<OfflineWriteBackEntity>)
            : v<PostOfflineWriteBackActionsBody> {

        return outboxPreProcessor
                .createBatch(offlineWriteBackActionRequests)
    }

    private fun deleteSucceededWriteBackActions(jsonResponse: JsonElement,
                                                offlineWriteBackActionRequests: List<OfflineWriteBackEntity>):
            v<JsonElement> {

        // The response is converted here only to read its execution results. The Single then emits
        // the untouched jsonResponse, so the cache step converts it again.
        return dataAdapter.convertWriteBackActions(jsonResponse)
            .map {
                // Pairing is purely positional, so the nth request is matched with the nth result.
                // If the lists differ in length, the extras are ignored. For example, 3 requests
                // and 2 results leave the third entity unchanged in the DAO.
                val requestCursor = offlineWriteBackActionRequests.iterator()
                val resultCursor = it.offlineWriteBackExecutionResults.iterator()
                val result = mutableListOf<Pair<OfflineWriteBackEntity, OfflineWriteBackExecutionResult>>()

                while (requestCursor.hasNext() && resultCursor.hasNext()) {
                    result.add(Pair(requestCursor.next(), resultCursor.next()))
                }

                // The per-entity completables are merged, and the chain emits jsonResponse only
                // when all of them complete. An empty pair list completes at once.
                return@map result

            }.toObservable()
                .flatMapIterable { it }
                .flatMapCompletable { (writeBackEntity, executionResult) ->
                    handleExecutionResult(writeBackEntity, executionResult)
                }.toSingle { jsonResponse }
    }

    private fun handleExecutionResult(writeBackEntity: OfflineWriteBackEntity,
                                      executionResult: OfflineWriteBackExecutionResult): b {
        // Only error alerts count. An entity whose result carries only other alert types is
        // treated as succeeded and deleted.
        val errorAlerts = executionResult.alerts.filter {
            alertModel -> alertModel.type == AlertModel.AlertType.error
        }
        return when {
            errorAlerts.isEmpty() -> deleteWriteBackEntity(writeBackEntity = writeBackEntity)
            else -> handleWriteBackErrors(writeBackEntity = writeBackEntity,
                    errorAlerts = errorAlerts)
        }
    }

    private fun deleteWriteBackEntity(writeBackEntity: OfflineWriteBackEntity): b {
        // fromAction defers the delete until subscription, so nothing is removed unless the chain
        // is subscribed.
        return b.fromAction { offlineWriteBackActionsDao.deleteById(writeBackEntity.id) }
    }

    private fun handleWriteBackErrors(writeBackEntity: OfflineWriteBackEntity,
                                      errorAlerts: List<AlertModel>): b {
        // The stored row is reloaded and updated, rather than the entity that was passed in, so
        // the update writes the current persisted values plus the new status and message.
        return offlineWriteBackActionsDao
                .findById(writeBackEntity.id)
                .map {
                    val joinedErrorMessages = errorAlerts.map { alert -> alert.body }
                    it.syncStatus = OutboxItemState.SYNC_ERROR
                    // Error bodies are joined with newlines. For example, alerts with bodies "A"
                    // and "B" give "A\nB".
                    it.errorMessage = TextUtils.join("\n", joinedErrorMessages)
                    return@map it
                }.flatMapCompletable { entity -> offlineWriteBackActionsDao.update(entity) }
    }

    private fun updateOfflineCacheFromResponse(jsonResponse: JsonElement,
                                               request: PostOfflineWriteBackActionsBody)
            : v<OfflineWriteBackActionsSynchronizeResponse> {
        // The cache sync runs first, and the raw response is re-emitted and converted only after
        // it completes. onErrorResumeWith replaces any error from the sync or the conversion with
        // SyncOfflineCacheFailure, so the original cause does not reach the caller.
        return mobileScriptClient.syncOfflineWriteBackActions(request, jsonResponse)
                .andThen(v.just(jsonResponse))
                .flatMap { data -> dataAdapter.convertWriteBackActions(data) }
                .onErrorResumeWith(v.error(MobileScriptError.SyncOfflineCacheFailure))
    }
}
