package favorites

import com.zennetec.sdk.rest.models.general.UrlModel

/**
 * Shows agreement content either from a URL or from a named PDF file with a title.
 */
interface AgreementViewer {
    fun openUrl(url: UrlModel)
    fun openPdf(fileName: String, title: String)
}
