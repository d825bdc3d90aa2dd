package app.injection.app

import androidx.lifecycle.MediatorLiveData
import app.document.model.ParameterDocumentViewModel
import app.document.model.ParameterScreenViewModel
import app.document.model.ReferenceListPager

/**
 * The network errors of the parameter form: every error the reference list pages raise while they
 * load, for the form's reference lists to show.
 */
class ParameterErrorLiveData(
    inputValueRepository: ParameterScreenViewModel,
    documentRepository: ParameterDocumentViewModel,
    referenceListPager: ReferenceListPager
) : MediatorLiveData<Throwable>() {

    init {
        addSource(referenceListPager.errors) { value = it }
    }
}
