/*
 * Builds an InputValueBridge from its arguments unchanged, with scriptErrorEvent becoming the
 * subject that receives script errors.
 */
package app.input.bridge

import com.google.gson.Gson
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.analytics.ActionTracker
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.document.model.ParameterScreenViewModel
import app.clientscripts.ScriptError
import io.reactivex.rxjava3.subjects.PublishSubject

class InputValueBridgeFactory {
    /**
     * A null documentKey is accepted here, but the resulting bridge then reads no stored values
     * and fails every save.
     */
    fun createInputValueBridge(
        parameterDocumentInputValueRepository: ParameterScreenViewModel,
        documentKey: DocumentKey?,
        allInputs: List<Input>,
        gson: Gson,
        scriptErrorEvent: PublishSubject<ScriptError>,
        analyticsScriptEventsTracker: ActionTracker?
    ): InputValueBridge {
        return InputValueBridge(
            parameterDocumentInputValueRepository,
            documentKey,
            allInputs,
            gson,
            scriptErrorEvent,
            analyticsScriptEventsTracker
        )
    }
}
