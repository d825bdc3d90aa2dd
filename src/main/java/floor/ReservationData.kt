package floor

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection

/**
 * The reservation form's data that the indoor map reservation reads: the floor chosen in the
 * form's floor reference list, if any.
 */
data class ReservationData(
    val floorSelection: ReferenceListSelection?
)
