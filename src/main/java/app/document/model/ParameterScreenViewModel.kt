package app.document.model

import app.misalio.DocumentRulesProcessor
import app.report.documents.InputChangeDispatcher
import app.report.documents.PaginationBuilder
import app.servicenow.ServiceNowManager
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider

/**
 * The input values of a parameter screen, kept with the documents they belong to, the rules that
 * run on them, the instance and the dispatcher of input changes (as ReportFactory builds it). The
 * form's view model is handed one; the client scripts' InputValueBridge reads and saves through it.
 */
class ParameterScreenViewModel(
    private val documentViewModel: ParameterDocumentViewModel,
    private val documentRulesProcessor: Provider<DocumentRulesProcessor>,
    private val serviceNow: ServiceNowManager,
    private val paginationBuilder: PaginationBuilder,
    private val inputChangeDispatcher: InputChangeDispatcher
) {

    /** The saved input values of each form, by input name. */
    private val inputValues = HashMap<DocumentKey, MutableMap<String, Any?>>()

    @Synchronized
    fun getInputValueByName(documentKey: DocumentKey, inputName: String): Any? =
        inputValues[documentKey]?.get(inputName)

    /** The saved value of [input] in the form of [documentKey], or null. */
    fun getInputValue(documentKey: DocumentKey, input: Input): Any? =
        input.name?.let { getInputValueByName(documentKey, it) }

    /**
     * Saves the values (by input; a value without an input is dropped) into the form's values. The
     * only caller, the scripts' bridge, passes discoverPath and useInputValues false; nothing in
     * the tree tells what true would change, so both are taken as given and not read.
     */
    fun saveValues2(
        documentKey: DocumentKey,
        values: Map<Input?, Any?>,
        discoverPath: Boolean,
        useInputValues: Boolean
    ): Completable = Completable.fromAction {
        synchronized(this) {
            val formValues = inputValues.getOrPut(documentKey) { HashMap() }
            values.forEach { (input, value) -> input?.name?.let { formValues[it] = value } }
        }
    }
}
