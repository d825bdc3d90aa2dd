/*
 * Implements Android's SharedPreferences on top of a PreferenceDao, scoping every read and write
 * to the nameSpace string. Getters ask the DAO for one typed value and fall back to the caller's
 * default. The editor writes to the DAO inside each put, so commit and apply have nothing left to
 * do. getAll merges the first emission of every entity fetcher the DAO exposes. Change listeners
 * are served by Rx subscriptions to those same fetchers, opened when the first listener registers
 * and disposed when the last one leaves; each change is found by diffing one emission against the
 * one before it.
 */
package app.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class DatabasePreferences(val preferenceDao: PreferenceDao, val nameSpace: String) : SharedPreferences {
    private val listeners = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()
    /**
     * Replaced with a new CompositeDisposable whenever the first listener registers, because a
     * disposed CompositeDisposable also disposes anything added to it later.
     */
    private var disposables = CompositeDisposable()

    /**
     * Writes reach the DAO at once with no pending batch, so a put is visible to readers before
     * commit or apply is called.
     */
    inner class DaoEditor : SharedPreferences.Editor {
        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            // If the key exists but not as a Long, for example stored earlier as a String, remove
            // deletes it from every typed table before the Long row is inserted, so a key lives in
            // one table at a time. contains goes through getAll, so this check reads every table.
            if (contains(key)) {
                if (preferenceDao.getLong(nameSpace, key) == null) {
                    remove(key)
                }
            }
            preferenceDao.insertLong(LongPreferenceEntity(nameSpace, key, value))
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            if (contains(key)) {
                if (preferenceDao.getInt(nameSpace, key) == null) {
                    remove(key)
                }
            }
            preferenceDao.insertInt(IntPreference(nameSpace, key, value))
            return this
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            if (contains(key)) {
                if (preferenceDao.getBoolean(nameSpace, key) == null) {
                    remove(key)
                }
            }
            preferenceDao.insertBoolean(BooleanPreferenceEntity(nameSpace, key, value))
            return this
        }

        // The editor does not track which table holds the key, so the key is deleted from all six
        // typed tables.
        override fun remove(key: String): SharedPreferences.Editor {
            preferenceDao.deleteStringSet(nameSpace, key)
            preferenceDao.deleteFloat(nameSpace, key)
            preferenceDao.deleteLong(nameSpace, key)
            preferenceDao.deleteInt(nameSpace, key)
            preferenceDao.deleteString(nameSpace, key)
            preferenceDao.deleteBoolean(nameSpace, key)
            return this
        }

        override fun putStringSet(key: String, value: MutableSet<String>?): SharedPreferences.Editor {
            if (contains(key)) {
                if (preferenceDao.getStringSet(nameSpace, key) == null) {
                    remove(key)
                }
            }
            // A null set is stored as an empty set.
            preferenceDao.insertStringSet(StringSetPreference(nameSpace, key, value ?: emptySet()))
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            if (contains(key)) {
                if (preferenceDao.getFloat(nameSpace, key) == null) {
                    remove(key)
                }
            }
            preferenceDao.insertFloat(FloatPreference(nameSpace, key, value))
            return this
        }

        @SuppressLint("CheckResult")
        override fun clear(): SharedPreferences.Editor {
            // getAll returns a freshly built map, so calling remove for each key does not change
            // the map being iterated.
            all.keys.iterator().forEach {
                remove(it)
            }
            return this
        }

        // Each put has already written to the DAO, so commit always reports success.
        override fun commit(): Boolean {
            return true
        }

        override fun apply() {
        }

        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            if (contains(key)) {
                if (preferenceDao.getString(nameSpace, key) == null) {
                    remove(key)
                }
            }
            // A null string is stored as an empty string, so a later getString returns that and
            // not defValue.
            preferenceDao.insertString(StringPreferenceEntity(nameSpace, key, value ?: ""))
            return this
        }
    }

    override fun contains(key: String): Boolean {
        return all.containsKey(key)
    }

    override fun getAll(): MutableMap<String, *> {
        return mutableMapOf<String, Any>().apply {
            PreferenceDao.getEntityFetchers().forEach {
                // blockingFirst waits for each fetcher's first emission. If two tables hold the
                // same key, the fetcher that runs later overwrites the earlier value.
                this += it(preferenceDao, nameSpace).blockingFirst().toMap()
            }
        }
    }

    override fun edit(): SharedPreferences.Editor = DaoEditor()

    override fun getInt(key: String, defValue: Int): Int {
        return preferenceDao.getInt(nameSpace, key) ?: defValue
    }

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        // Subscriptions open only for the first listener, so each fetcher is observed once however
        // many listeners register.
        if (listeners.isEmpty()) {
            disposables = CompositeDisposable()
            PreferenceDao.getEntityFetchers().forEach {
                observeChanges(it)
            }
        }
        listeners.add(listener)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return preferenceDao.getLong(nameSpace, key) ?: defValue
    }

    override fun getStringSet(key: String, defValue: Set<String>?): Set<String>? {
        // The string-set getter reads the entity's value field, while the other getters take the
        // DAO result directly.
        return preferenceDao.getStringSet(nameSpace, key)?.value ?: defValue
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return preferenceDao.getFloat(nameSpace, key) ?: defValue
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
        listeners.remove(listener)
        // Subscriptions close once no listener is left; the next register builds a new
        // CompositeDisposable and subscribes again.
        if (listeners.isEmpty()) {
            disposables.dispose()
        }
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferenceDao.getBoolean(nameSpace, key) ?: defValue
    }

    override fun getString(key: String, defValue: String?): String? {
        return preferenceDao.getString(nameSpace, key) ?: defValue
    }

    private fun observeChanges(stateObservable: (PreferenceDao, String) -> Observable<List<PreferenceEntity<Any>>>) {
        // The distinctUntilChanged comparer is used only to send notifications. It returns false,
        // so no emission is suppressed. The subscriber ignores each item and logs errors with
        // Timber.
        val end = stateObservable.invoke(preferenceDao, nameSpace)
                .distinctUntilChanged { prev, current ->
                    notifyChangedKeys(prev, current)
                }
                .subscribe({ }, Timber.Forest::e)
        disposables.add(end)
    }

    private fun notifyListeners(key: String?) {
        listeners.forEach { listener ->
            listener.onSharedPreferenceChanged(this@DatabasePreferences, key)
        }
    }

    /**
     * Example: prev keys [a, b] and current keys [b, c] notify a as removed, then c as added, then
     * b only if its value changed.
     */
    private fun notifyChangedKeys(prev: List<PreferenceEntity<Any>>, current: List<PreferenceEntity<Any>>): Boolean {
        val prevKeys = prev.map { it.key }
        val currentKeys = current.map { it.key }

        val addedKeys = currentKeys - prevKeys
        val removedKeys = prevKeys - currentKeys

        removedKeys.forEach(::notifyListeners)
        addedKeys.forEach(::notifyListeners)

        prevKeys.intersect(currentKeys).forEach {
            val prevVal = prev.toMap()[it]
            val currentVal = current.toMap()[it]
            // A key whose previous value was null is not reported, even when it now has a value.
            if (prevVal != null && prevVal != currentVal) {
                notifyListeners(it)
            }
        }

        return false
    }
}
