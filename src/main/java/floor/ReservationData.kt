package floor

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

/**
 * The reservation form's data that the indoor map reservation reads: the floor chosen in the
 * form's floor reference list, if any.
 */
data class ReservationData(
    val floorSelection: ReferenceListSelection?,
    /** The form's input that opened the map, its template (button) id, the form's values, context and inputs. */
    val input: Input? = null,
    val templateId: String? = null,
    val parameterData: ParameterData? = null,
    val jsonElement: JsonElement? = null,
    val inputs: List<Input>? = null,
    /** The form's parameter document, whose metadata gives the reservation's app scope. */
    val documentId: String? = null,
)
