package writeback

import app.injection.app.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import reservation.ReservationPoiItem
import javax.inject.Inject

/**
 * The form's write-back: the selected places' ids become the input's reference selections, which
 * the form applies on customMapSelectionDone.
 */
class ParameterScreenWritebackManagerFactory @Inject constructor() {
    fun create(parameterViewModel: ParameterViewModel): ParameterScreenWritebackManager = object : ParameterScreenWritebackManager {
        override val parameterViewModel = parameterViewModel

        override fun update(input: Input, selectedPoints: List<ReservationPoiItem>) = runCatching {
            parameterViewModel.setCustomMapSelectionItem(input to selectedPoints.map { it.id })
            parameterViewModel.applyCustomMapSelection()
        }
    }
}
