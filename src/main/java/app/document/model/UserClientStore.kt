/*
 * Caches one user-client model per environment URL in a parcelable store, keyed by a URL-safe
 * Base64 SHA-256 hash of the lowercased URL. Loading and saving use the provider's current URL,
 * while clearing takes the URL explicitly. With a null or empty URL, loading yields nothing and
 * saving returns false.
 */
package app.document.model

import app.accessibility4.HashUtils
import com.zennetec.mobilesky.utils.AsyncParcelableStore
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import io.reactivex.rxjava3.core.Maybe as m
import org.parceler.Parcels
import javax.inject.Provider

class UserClientStore(
    private val environmentUrl: Provider<String?>,
    private val hashUtils: HashUtils,
    private val parcelBox: AsyncParcelableStore
) {

    companion object

    private fun getCurrentCacheKey(): String? {
        return buildCacheKey(environmentUrl.get() ?: return null)
    }

    private fun buildCacheKey(environmentUrl: String): String? {
        if (environmentUrl.isEmpty()) return null
        // Lowercasing before hashing makes URLs that differ only in case share one entry.
        val userClientKey = "user_client_${hashUtils.sha256Base64UrlSafe(environmentUrl.lowercase())}"
        return userClientKey
    }

    private fun loadUserClient(): UserClientModel? {
        val customerCacheKey = getCurrentCacheKey() ?: return null
        val userClientParcelable = parcelBox.getParcelable(customerCacheKey)
        return userClientParcelable?.let { Parcels.unwrap<UserClientModel>(it) }
    }

    fun clearUserClient(environmentUrl: String) {
        parcelBox.removeParcelableAsync(buildCacheKey(environmentUrl))
    }

    fun getUserClientAsync(): m<UserClientModel> {
        // A null result from loadUserClient makes the Maybe complete empty rather than fail.
        return m.fromCallable { loadUserClient() }
    }

    /**
     * True only means the wrapped model was handed to the store's asynchronous put, not that the
     * write has finished.
     */
    fun saveUserClient(userClientModel: UserClientModel): Boolean {
        val key = getCurrentCacheKey() ?: return false
        val clientModelParcelable = Parcels.wrap(userClientModel)
        if (clientModelParcelable != null) {
            parcelBox.putParcelableAsync(key, clientModelParcelable)
            return true
        }
        return false
    }
}
