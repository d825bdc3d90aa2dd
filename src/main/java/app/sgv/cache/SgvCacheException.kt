/*
 * Cache errors; a missing item carries its ID in the message.
 */
package app.sgv.cache

sealed class SgvCacheException(override val message: String) : Throwable(message) {
    data class SgvItemNotFoundInCache(val modelId: String) : SgvCacheException("SgvItem with ID: $modelId not found")
}
