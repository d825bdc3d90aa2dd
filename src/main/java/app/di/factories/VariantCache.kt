/*
 * Saves, loads and clears one Variant per environment URL in an AsyncParcelableStore. Saving and
 * loading read the URL from the injected Provider on each call, while clearing takes the URL as an
 * argument. All three turn the URL into the same store key through toCacheKey.
 */
package app.di.factories

import com.zennetec.mobilesky.utils.AsyncParcelableStore
import com.zennetec.sdk.rest.models.theme.Variant
import app.accessibility4.HashUtils
import javax.inject.Provider as a
import org.parceler.Parcels

class VariantCache(
    private val environmentUrl: a<String>,
    private val hashUtils: HashUtils,
    private val parcelBox: AsyncParcelableStore,
) {
    fun saveVariant(variant: Variant): Boolean =
        currentCacheKey()?.let { key ->
            Parcels.wrap(variant)?.let { parcel ->
                parcelBox.putParcelableAsync(key, parcel)
                true
            }
        } ?: false

    fun clearVariant(environmentUrl: String) {
        parcelBox.removeParcelableAsync(environmentUrl.toCacheKey())
    }

    fun loadVariant(): Result<Variant> =
        currentCacheKey()?.let { key ->
            parcelBox.getParcelable(key)?.let { parcel ->
                Result.success(Parcels.unwrap<Variant>(parcel))
            } ?: Result.failure(VariantCacheException.MissingVariantException)
        } ?: Result.failure(VariantCacheException.MissingUrlException)

    private fun currentCacheKey(): String? = environmentUrl.get()?.toCacheKey()

    /**
     * Lowercasing before hashing gives URLs that differ only in case the same key. An empty URL
     * gives null, so saveVariant returns false and loadVariant fails with MissingUrlException.
     */
    private fun String.toCacheKey(): String? =
        this.ifEmpty { null }?.let { "variant_${hashUtils.sha256Base64UrlSafe(this.lowercase())}" }

    companion object
}
