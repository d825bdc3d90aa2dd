package writeback

import app.injection.app.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import reservation.ReservationPoiItem

/** Writes the places selected on the reservation map back to the form's input. */
fun interface ParameterScreenWritebackManager {
    fun update(input: Input, selectedPoints: List<ReservationPoiItem>): Result<Unit>

    /** The form written back to, whose data the reservation requests read (ReservationDataFactory). */
    val parameterViewModel: ParameterViewModel? get() = null
}
