/*
 * Singleton failure causes that VariantCache.loadVariant wraps in Result.failure.
 */
package app.di.factories

sealed class VariantCacheException : Throwable() {
    object MissingUrlException : VariantCacheException()
    object MissingVariantException : VariantCacheException()
}
