/*
 * Four metric category labels: counts, favorites, documents and groups.
 */
package app.trace

enum class MetricCategory {
    Counts,
    Favorite,
    Document,
    Group,
}
