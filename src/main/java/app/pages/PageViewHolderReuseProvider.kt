package app.pages

/**
 * Provides data that is used to determine if recycled ViewHolders can be reused.
 */
interface PageViewHolderReuseProvider {

    /**
     * PageReuseChecker decides from this whether a recycled ViewHolder can be reused.
     */
    val reuseData: PageViewHolderReuseData
}
