/*
 * Supplies the pagination window size used to split items into pages.
 */
package pelrarix

interface PaginationSettingsProvider {
    val windowSize: Int
}
