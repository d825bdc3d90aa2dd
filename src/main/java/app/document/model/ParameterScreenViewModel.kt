package app.document.model

import app.misalio.DocumentRulesProcessor
import app.report.documents.InputChangeDispatcher
import app.report.documents.PaginationBuilder
import app.servicenow.ServiceNowManager
import javax.inject.Provider

/**
 * The input values of a parameter screen, kept with the documents they belong to, the rules that
 * run on them, the instance and the dispatcher of input changes (as ReportFactory builds it). The
 * form's view model is handed one; no file calls it yet.
 */
class ParameterScreenViewModel(
    private val documentViewModel: ParameterDocumentViewModel,
    private val documentRulesProcessor: Provider<DocumentRulesProcessor>,
    private val serviceNow: ServiceNowManager,
    private val paginationBuilder: PaginationBuilder,
    private val inputChangeDispatcher: InputChangeDispatcher
)
