package com.zennetec.sdk.rest.models.sgv.cells

/**
 * A PDF media cell: the downloaded file's key in the file store, the rendered first page's image
 * paths, the page count and the height the first page is drawn at.
 */
open class PdfMediaCell : MediaCell() {

    @Transient
    var cachedFileKey: String? = null

    @Transient
    var cachedFileImagePath: Array<String>? = null

    @Transient
    var pagesCount: Int = 0

    @Transient
    var calculatedPageHeight: Int = 0

    /**
     * True once the file was downloaded and its pages counted, so the first page can be rendered
     * from the store.
     */
    fun hasAllRequiredData(): Boolean = !cachedFileKey.isNullOrEmpty() && pagesCount > 0
}
