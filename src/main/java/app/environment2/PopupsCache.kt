package app.environment2

import app.accessibility4.PreferencesStore
import app.storage.EnvironmentPreferencesProvider
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

/**
 * The cache is entry-centric. Which means every entry in this cache represents one unique popup.
 * Every popup consists of multiple ui elements such as buttons, cells, styles etc.
 * (each being represented by their respective entities).
 * This cache stores and retrieves the popups to be stored on the device.
 *
 * NOTES about the cache:
 *  (key, value) = (key prefix + unique popup id, popup content)
 *  popup content includes all the unique data belonging to that popup.
 */
class PopupsCache(
    preferenceProvider: EnvironmentPreferencesProvider,
    private val environmentUrl: String,
    val gson: Gson
) : PreferencesStore(preferenceProvider, "popups_cache", environmentUrl) {

    /**
     * Saves the popup to the cache if doesn't already exist.
     * If it exists, it'll override.
     * @param popupCacheEntity The popup entity to be cached.
     */
    fun savePopup(popupCacheEntity: PopupCacheEntity) {
        // The key is the prefix plus the entity id, so saving another popup with the same id
        // replaces the earlier one.
        preferences.edit()
            .putString(POPUP_KEY_PREFIX + popupCacheEntity.id, gson.toJson(popupCacheEntity))
            .apply()
    }

    /**
     * Removes the popup with the given [id] from the cache, if present.
     */
    fun removePopup(id: String): Completable = Completable
        .fromAction {
            // Nothing runs until the Completable is subscribed. A missing key completes without
            // editing.
            if (preferences.contains(POPUP_KEY_PREFIX + id)) {
                preferences.edit().remove(POPUP_KEY_PREFIX + id).apply()
            }
        }

    /**
     * @return All the popups from the cache.
     */
    fun getAllPopups(): Single<List<Pair<String, PopupCacheEntity>>> = rxSingle {
        preferences.all.entries
            .filter {
                // Only prefixed keys are read, so other entries in this store are ignored.
                it.key.startsWith(POPUP_KEY_PREFIX) && it.value != null
            }
            .map {
                // Assumes every prefixed value is a JSON string written by savePopup; any other
                // type fails the cast.
                with(gson.fromJson(it.value as String, PopupCacheEntity::class.java)) {
                    // The pair's first element is the entity's id field, not the preference key.
                    id to this
                }
            }
    }

    /**
     * Remove all the popups.
     *
     * Retrieves the popup keys from [getAllPopups] and
     * removes each key.
     * @return an rxjava [Completable]
     */
    fun clearPopups(): Completable {
        // Removes by entity id. This reaches the stored entry only because savePopup builds keys
        // from that same id. An empty cache completes immediately.
        return getAllPopups()
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapCompletable { removePopup(it.first) }
    }

    companion object {
        private const val POPUP_KEY_PREFIX = "popup_item_model_"
    }
}
