package reservation.inject

import com.google.gson.JsonParser
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import floor.ReservationData
import writeback.ParameterScreenWritebackManager
import javax.inject.Inject

/**
 * The reservation map's request data for a form's input, read from the form that the write-back
 * manager writes to: its button id, values, request context, inputs and document.
 */
class ReservationDataFactory @Inject constructor() {
    fun create(input: Input, parameterScreenWritebackManager: ParameterScreenWritebackManager): Result<ReservationData> = runCatching {
        val parameterViewModel = checkNotNull(parameterScreenWritebackManager.parameterViewModel) { "No form to read" }
        ReservationData(
            floorSelection = null,
            input = input,
            templateId = parameterViewModel.buttonId,
            parameterData = parameterViewModel.parameterData,
            jsonElement = parameterViewModel.redirection?.requestContext?.let { JsonParser.parseString(it) },
            inputs = parameterViewModel.inputs2,
            documentId = parameterViewModel.documentKey?.documentId,
        )
    }
}
