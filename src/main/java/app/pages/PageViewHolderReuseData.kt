package app.pages

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Page

/**
 * A class used to evaluate if recycled ViewHolders can be reused.
 */
data class PageViewHolderReuseData(
    val page: Page?
)
