/*
 * Fetches indoor-map data through RestClient and turns each Rx Single into a suspending call that
 * returns a Result. Each method first builds its request Single, then switches to ioDispatcher and
 * suspends until the subscription delivers one success or one error. The response payload is
 * converted inside the Rx chain. Cancelling the calling coroutine disposes the subscription.
 */
package app.indoormap.network

import api.ApiCallHandler
import api.IndoorMapApi
import app.servicenow.RestClient
import com.google.gson.JsonElement
import com.zennetec.mobilesky.utils.singleIoToMain
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import floor.FloorListResponse
import floor.FloorsListRequest
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class IndoorMapRepositoryImpl(
    private val indoorMapApi: IndoorMapApi,
    private val restClient: RestClient,
    private val apiCallHandler: ApiCallHandler,
    private val ioDispatcher: CoroutineDispatcher,
) : IndoorMapRepository {

    override suspend fun getCustomMapTemplateModel(
        input: Input?,
        buttonId: String?,
        parameterData: ParameterData?,
        contextAsJsonElement: JsonElement?,
        allInputs: List<Input>?,
    ): Result<CustomMapTemplateModel> {
        // A null parameterData gives null here, and the request is still sent. allInputs is passed
        // on to the preparation step, which may be null.
        val finalParameterData = parameterData?.prepareForWritebackAction(allInputs)
        // Either a null input or null attributes leads to a null destination model rather than an
        // early return.
        val actionDestinationModel = input?.attributes?.copyAndStripInvalidBackendAttributes()
        val requestSingle = restClient.getCustomMap(
            actionDestinationModel,
            buttonId,
            finalParameterData,
            contextAsJsonElement
        )
        // The cast in map throws ClassCastException when template is not a CustomMapTemplateModel.
        // RxJava routes that exception to the error callback, so the caller receives it as
        // Result.failure.
        return withContext(ioDispatcher) {
            // Errors are delivered as a failed Result instead of being thrown
            suspendCancellableCoroutine<Result<CustomMapTemplateModel>> { cont ->
                val disposable = requestSingle
                    .singleIoToMain()
                    .map { it.template as CustomMapTemplateModel }
                    .subscribe(
                        { customMapModel ->
                            cont.resume(Result.success(customMapModel))
                        },
                        { throwable ->
                            cont.resume(Result.failure(throwable))
                        }
                    )
                // The handler is registered after subscribing, so the disposable it closes over is
                // always assigned.
                cont.invokeOnCancellation { disposable.dispose() }
            }
        }
    }

    override suspend fun getFloorsFromReferenceList(request: FloorsListRequest): Result<FloorListResponse> {
        // Arguments are positional, so their order must match the getReferenceList parameter list
        // field for field.
        val requestSingle = restClient.getReferenceList(
            request.paginationContext,
            request.attributes,
            request.dependentValue,
            request.searchQueryString,
            request.context,
            request.parameterData,
            request.buttonId,
            request.currentValue,
            request.filterParams,
            request.screenId,
            request.groupId
        )
        // fromParameterReferences is a member extension of FloorListResponse's companion, so
        // with(FloorListResponse) brings it into scope. Any exception it throws comes back as
        // Result.failure.
        return withContext(ioDispatcher) {
            // Like getCustomMapTemplateModel, this suspension is cancellable and disposes the
            // request when the caller is cancelled.
            suspendCancellableCoroutine<Result<FloorListResponse>> { cont ->
                val disposable = requestSingle
                    .singleIoToMain()
                    .map { response -> with(FloorListResponse) { response.fromParameterReferences() } }
                    .subscribe(
                        { cont.resume(Result.success(it)) },
                        { cont.resume(Result.failure(it)) }
                    )
                cont.invokeOnCancellation { disposable.dispose() }
            }
        }
    }
}
