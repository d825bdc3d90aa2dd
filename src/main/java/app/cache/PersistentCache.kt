/*
 * Stores each element as Gson JSON in a named SharedPreferences file, keyed by its id, and reads
 * them back as a list. Writes go through apply, so they finish in the background.
 */
package app.cache

import android.content.SharedPreferences
import app.accessibility4.Identifiable
import app.storage.EnvironmentPreferencesProvider
import com.google.gson.Gson

open class PersistentCache<T : Identifiable>(
    preferenceProvider: EnvironmentPreferencesProvider,
    private val prefsFileName: String,
    private val elementClass: Class<T>
) {
    /**
     * Lazy, so the file is opened on first use rather than in the constructor.
     */
    private val preferences: SharedPreferences by lazy {
        preferenceProvider.getPreferences(prefsFileName)
    }

    private var gson = Gson()

    fun save(element: T) {
        preferences.edit().putString(element.id, serialize(element)).apply()
    }

    fun saveAll(elements: List<T>) {
        // An empty list writes nothing and leaves existing entries in place.
        if (elements.isEmpty()) return
        preferences.edit().also { editor ->
            elements.forEach {
                editor.putString(it.id, serialize(it))
            }
        }.apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    fun loadAll(): List<T> {
        // Non-string values are skipped, and the order follows the preference map, not the order
        // of saving.
        return preferences.all.values.filterIsInstance<String>().map { deserialize(it) }.toList()
    }

    fun count(): Int {
        // Counts every key, including any non-string value that loadAll skips.
        return preferences.all.size
    }

    fun removeById(id: String) {
        preferences.edit().remove(id).apply()
    }

    private fun serialize(e: T): String = gson.toJson(e, elementClass)

    private fun deserialize(elementAsJson: String): T = gson.fromJson(elementAsJson, elementClass)
}
