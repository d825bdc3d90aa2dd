/*
 * Errors raised by the document refresher, each a singleton Throwable with a fixed message; the
 * sealed hierarchy lets callers match every case exhaustively.
 */
package pelrarix

sealed class PelraRixError(private val errorMessage: String) : Throwable(errorMessage) {
    object NoDocumentFound : PelraRixError("FullDocumentNetworkModel for current document not found.")
    object InvalidTemplate : PelraRixError("The Template of this FullDocumentNetworkModel is not an SGVTemplateModel")
    object MissingGroups : PelraRixError("SVGGroups is null")
    object InvalidPaginationWindow : PelraRixError("Server pagination window size is set to zero.")
}
