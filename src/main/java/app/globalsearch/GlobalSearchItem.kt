package app.globalsearch

/** A base item used for rendering the global search suggestions query. */
sealed class GlobalSearchItem
