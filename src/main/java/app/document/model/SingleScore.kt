package app.document.model

import app.servicenow.MapDownloader
import app.servicenow.ServiceNowManager
import com.google.gson.JsonElement
import com.mappedin.sdk.models.MPIVenueResponse
import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map.CustomMapTokenResponse
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import io.reactivex.rxjava3.core.Single

/**
 * The custom map input's requests: its template, the token of its map bundle, and the bundle (the
 * venue) itself.
 */
class SingleScore(
    private val serviceNow: ServiceNowManager,
    private val mapDownloader: MapDownloader,
) {

    /** The input's custom map template, asked for as the indoor maps ask for theirs. */
    fun fetchCustomMapTemplate(
        input: Input?,
        customMapResponseFieldName: String?,
        parameterData: ParameterData?,
        widget: JsonElement?,
        widgetInputs: List<Input?>?,
    ): Single<CustomMapTemplateModel> =
        serviceNow.syncComponent?.getCustomMap(
            input?.attributes?.copyAndStripInvalidBackendAttributes(),
            customMapResponseFieldName,
            parameterData?.prepareForWritebackAction(widgetInputs?.filterNotNull()),
            widget
        )?.map { it.template as CustomMapTemplateModel } ?: Single.error(IllegalStateException("REST client is not available"))

    fun fetchCustomMapToken(customMapId: String, providerId: String, documentId: String): Single<CustomMapTokenResponse> =
        serviceNow.syncComponent?.getCustomMapToken(customMapId, providerId, documentId)
            ?: Single.error(IllegalStateException("REST client is not available"))

    /** Downloads the venue from the address the token gave; without one the download fails. */
    fun fetchVenue(mapDownloadUrl: String?, documentId: String, customMapId: String): Single<MPIVenueResponse> =
        if (mapDownloadUrl.isNullOrEmpty()) {
            Single.error(IllegalStateException("No download address for custom map $customMapId of $documentId"))
        } else {
            mapDownloader.downloadVenue(mapDownloadUrl)
        }
}
