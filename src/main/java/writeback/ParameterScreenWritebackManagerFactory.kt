package writeback

import app.injection.app.ParameterViewModel
import javax.inject.Inject

/**
 * The form's write-back: the selected places' ids become the input's reference selections, which
 * the form applies on customMapSelectionDone.
 */
class ParameterScreenWritebackManagerFactory @Inject constructor() {
    fun create(parameterViewModel: ParameterViewModel) = ParameterScreenWritebackManager { input, selectedPoints ->
        runCatching {
            parameterViewModel.setCustomMapSelectionItem(input to selectedPoints.map { it.id })
            parameterViewModel.applyCustomMapSelection()
        }
    }
}
