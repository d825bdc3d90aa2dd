package app.report.documents

import javax.inject.Inject

/**
 * What the parameter documents page with; the form's view models are handed one and no file calls
 * it.
 */
class PaginationBuilder @Inject constructor()
