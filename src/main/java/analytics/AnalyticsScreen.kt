package analytics

/**
 * A screen that reports itself to analytics under a name of its own.
 */
interface AnalyticsScreen {
    fun getAnalyticsScreenName(): String
}
