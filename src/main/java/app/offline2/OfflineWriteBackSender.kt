/*
 * Runs offline write-back work through the mobile script API on the IO scheduler and records
 * performed actions in the outbox table. sendDocument converts attachment metadata, asks the
 * scripts to attach it to the document JSON, and emits the resulting document string, nothing, or
 * an error. submitWriteBackAction resolves the request body and performs the action; on success or
 * unchanged results it saves the body as a not-synced outbox entry before emitting the alert. Both
 * entry points wrap their work in Maybe.defer, so nothing runs until subscription, and the class
 * holds no mutable state beyond its injected collaborators.
 */
package app.offline2

import com.google.gson.Gson
import com.zennetec.sdk.rest.bodies.OfflinePostWriteBackActionBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.scripts.ScriptExecutionError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import app.document.MobileScriptApi
import app.document.MobileScriptResult
import app.document.MobileScriptResultCode
import dao.OfflineWriteBackActionsDao
import app.offline2.OutboxItemState as SyncStatus
import entities.OfflineWriteBackActionEntity as WriteBackActionEntity
import app.servicenow.ReleaseCodename
import java.util.Date

/**
 * Sends documents (and their attachments from offline attachment scripts) to the mobile scripts
 * and saves write back actions to the outbox
 * @param [mobileScriptApi] mobile scripts api object
 * @param [offlineWriteBackActionsDao] db interface for saving offline actions to outbox
 * @param [gson] used for parsing responses
 * @param [apiVersion] the current api version
 */
internal class OfflineWriteBackSender(
    private val mobileScriptApi: MobileScriptApi,
    private val offlineWriteBackActionsDao: OfflineWriteBackActionsDao,
    private val gson: Gson,
    private val apiVersion: ReleaseCodename
) : WriteBackDocumentSender {
    /**
     * Sends attachments and document to the save API.
     *
     * @param actionMetadataModel     information about the write back action being executed
     * @param documentJson            serialized json document
     * @param offlineAttachmentMetadata the offline attachment metadata provided
     * by the offline attachment getMetaData() call of the script
     * @param documentContext         the context parameter from the getDocument()
     * call of the offlineScripted attachments
     * @return returns the final serialized document if successful
     */
    override fun sendDocument(
        actionMetadataModel: ActionMetadataModel,
        documentJson: String,
        offlineAttachmentMetadata: List<ScriptDataBridge>,
        documentContext: String
    ): Maybe<String> {
        // Deferring builds the metadata conversion and the script call anew for each subscriber,
        // rather than once when sendDocument is invoked.
        return Maybe.defer {
            sendDocumentWithAttachments(
                offlineAttachmentMetadata,
                documentJson,
                documentContext
            )
        }
    }

    /* Maps the MobileScriptResult to just our document if present.
     */
    private object ScriptResultMapper : Function<MobileScriptResult, MaybeSource<out String>> {
        /**
         * Serves as the flatMap function in sendDocumentWithAttachments.
         */
        override fun apply(t: MobileScriptResult): MaybeSource<out String> {
            return mapScriptResultToDocument(t)
        }

        private fun mapScriptResultToDocument(mobileScriptResult: MobileScriptResult): MaybeSource<out String> {
            return when (mobileScriptResult.resultCode) {
                // A successful result must carry data; success with null data becomes an error,
                // while Unchanged and Error complete empty.
                MobileScriptResultCode.Success -> if (mobileScriptResult.data == null) {
                    Maybe.error<String>(Throwable("Result shows success but data is null"))
                } else {
                    Maybe.just(mobileScriptResult.data.toString())
                }
                // Nothing is emitted; the subscriber will only receive onComplete
                MobileScriptResultCode.Unchanged, MobileScriptResultCode.Error -> Maybe.empty<String>()
            }
        }
    }

    /**
     * Returns true with the first script error whose type marks the action, document or record as
     * unavailable offline. Otherwise, including when the error list or its inner list is null, it
     * returns false with a new General error titled Script Error. Example: errors [General,
     * RecordUnavailableOfflineError] give (true, the record error).
     */
    private fun checkScriptResult(scriptResult: MobileScriptResult): Pair<Boolean, ScriptExecutionError> {
        val errorsList = scriptResult.errors
        return if (errorsList?.scriptExecutionErrors != null) {
            for (scriptExecutionError in errorsList.scriptExecutionErrors) {
                if (scriptExecutionError.errorType == ScriptExecutionError.ErrorType.ActionUnavailableOffline ||
                    scriptExecutionError.errorType == ScriptExecutionError.ErrorType.DocumentUnavailableOfflineError ||
                    scriptExecutionError.errorType == ScriptExecutionError.ErrorType.RecordUnavailableOfflineError
                ) {
                    return Pair(true, scriptExecutionError)
                }
            }
            Pair(false, ScriptExecutionError("Script Error", ScriptExecutionError.ErrorType.General))
        } else {
            Pair(false, ScriptExecutionError("Script Error", ScriptExecutionError.ErrorType.General))
        }
    }

    private fun sendDocumentWithAttachments(
        offlineAttachmentMetadata: List<ScriptDataBridge>,
        documentJson: String,
        documentContext: String
    ): MaybeSource<String> {
        // Each bridge passes its content type, file name, size and attachment guid, in that order,
        // into the SDK attachment metadata.
        val offlineAttachments = offlineAttachmentMetadata.map { it.toOfflineAttachmentMetadata() }

        // ScriptResultMapper reduces the script result to a document string, an empty completion
        // or an error, and the whole call is subscribed on the IO scheduler.
        return mobileScriptApi.addAttachmentsFromJson(
            documentJson,
            documentContext,
            offlineAttachments
        )
            .flatMap(ScriptResultMapper)
            .subscribeOn(Schedulers.io())
    }

    private fun handleScriptResultAndSave(
        mobileScriptResult: MobileScriptResult,
        postWriteBackActionBody: PostWriteBackActionBody,
        actionMetadataModel: ActionMetadataModel,
        actionParamValues: List<ParamValue<*>>?,
        redirection: Redirection?,
        parameterMetadata: FullDocumentNetworkModel?
    ): Maybe<AlertResponse> {
        // Starts with an empty AlertResponse. That empty response is emitted when the result
        // carries no data, JSON null, or a parsed response without an alert.
        var response = AlertResponse()
        mobileScriptResult.data?.takeIf { !it.isJsonNull }?.let {
            val performActionResponse = gson.fromJson(
                it, OfflinePerformActionResponse::class.java
            )
            // The body is changed before saving, so the outbox entry created below carries the
            // action result context returned by the script.
            postWriteBackActionBody.actionResultContext = performActionResponse.actionResultContext
            performActionResponse.alertResponse?.let { alertResponse -> response = alertResponse }
        }

        val completable = saveWriteBackActionToOutbox(
            postWriteBackActionBody,
            actionMetadataModel.name,
            actionParamValues,
            redirection,
            parameterMetadata
        )
        // The response is emitted only after the outbox insert completes; if the insert fails, the
        // error surfaces and no alert is emitted.
        return completable.andThen(Maybe.just(response))
    }

    private fun submitPostBody(
        postWriteBackActionBodySingle: Single<OfflinePostWriteBackActionBody>,
        actionMetadataModel: ActionMetadataModel,
        actionParamValues: List<ParamValue<*>>?,
        redirection: Redirection?,
        parameterMetadata: FullDocumentNetworkModel?
    ): MaybeSource<AlertResponse> {
        // Each resolved body is passed to performAction, and that inner chain is subscribed on the
        // IO scheduler.
        return postWriteBackActionBodySingle
            .flatMapMaybe { postWriteBackActionBody ->
                mobileScriptApi.performAction(postWriteBackActionBody)
                    .flatMapMaybe { scriptResult: MobileScriptResult ->
                        return@flatMapMaybe when (scriptResult.resultCode) {
                            // Unchanged is handled like Success: both save the body to the outbox
                            // and emit the alert.
                            MobileScriptResultCode.Unchanged, MobileScriptResultCode.Success ->
                                handleScriptResultAndSave(
                                    scriptResult,
                                    postWriteBackActionBody as PostWriteBackActionBody,
                                    actionMetadataModel,
                                    actionParamValues,
                                    redirection,
                                    parameterMetadata
                                )
                            MobileScriptResultCode.Error -> {
                                // On this release group, an offline-unavailable error still queues
                                // the action in the outbox and then fails with that script error.
                                // Any other error fails with a generic Script Error and saves
                                // nothing.
                                if (apiVersion.isUtahOrVancouverGroup()) {
                                    val pair = checkScriptResult(scriptResult)
                                    if (pair.first) {
                                        saveWriteBackActionToOutbox(
                                            postWriteBackActionBody as PostWriteBackActionBody,
                                            actionMetadataModel.name,
                                            actionParamValues,
                                            redirection,
                                            parameterMetadata
                                        ).andThen(Maybe.error<AlertResponse>(pair.second))
                                    } else {
                                        Completable.complete()
                                            .andThen(Maybe.error<AlertResponse>(pair.second))
                                    }
                                } else {
                                    // On other releases nothing is saved, and the error message
                                    // lists the script's messages, or ends after the prefix when
                                    // there are none.
                                    val errorBody = StringBuilder()
                                    errorBody.append("Error returned from scripts. Errors: ")
                                    errorBody.append(
                                        scriptResult.errors?.messages?.toString()
                                            ?: ""
                                    )
                                    Maybe.error<AlertResponse>(Throwable(errorBody.toString()))
                                }
                            }
                        }
                    }
                    .subscribeOn(Schedulers.io())
            }
    }

    private fun saveWriteBackActionToOutbox(
        postWriteBackActionBody: PostWriteBackActionBody,
        actionName: String?,
        actionParamValues: List<ParamValue<*>>?,
        redirection: Redirection?,
        parameterMetaData: FullDocumentNetworkModel?
    ): Completable {
        // Each entry is stamped with the current time and starts in NOT_SYNCED state, together
        // with the action name, parameter values, redirection and parameter metadata.
        val writeBackActionEntity: WriteBackActionEntity =
            WriteBackActionEntity.create(
                postWriteBackActionBody,
                Date(),
                SyncStatus.NOT_SYNCED,
                actionName,
                actionParamValues,
                redirection,
                parameterMetaData
            )
        // Callers chain this Completable with andThen, so the alert or error they emit follows the
        // DAO result.
        return offlineWriteBackActionsDao.insertOrUpdate(writeBackActionEntity)
    }


    /**
     * Emits one AlertResponse for Success or Unchanged results and an error for Error results;
     * resolving the body and every later step waits until subscription.
     */
    fun submitWriteBackAction(
        actionMetadataModel: ActionMetadataModel,
        actionParamValues: List<ParamValue<*>>?,
        redirection: Redirection?,
        parameterMetadata: FullDocumentNetworkModel?,
        postWriteBackActionBodySingle: Single<OfflinePostWriteBackActionBody>
    ): Maybe<AlertResponse> {
        return Maybe.defer {
            submitPostBody(
                postWriteBackActionBodySingle,
                actionMetadataModel,
                actionParamValues,
                redirection,
                parameterMetadata
            )
        }
    }
}
