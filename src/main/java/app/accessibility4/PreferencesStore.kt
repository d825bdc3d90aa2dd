/*
 * Base class for SharedPreferences-backed stores. Each constructor gets a preferences file from
 * the provider and records its name, and the protected helpers write one value each. Every helper
 * opens its own editor and calls apply(), so several puts become separate asynchronous commits,
 * not one batch.
 */
package app.accessibility4

import android.content.SharedPreferences
import app.servicenow.ServiceNowManager
import app.storage.EnvironmentPreferencesProvider

abstract class PreferencesStore {
    @JvmField
    protected val preferences: SharedPreferences
    val storeName: String

    constructor(
        preferenceProvider: EnvironmentPreferencesProvider,
        name: String,
        environmentName: String
    ) {
        preferences = preferenceProvider.getPreferencesForUrl(name, environmentName)
        this.storeName = name
    }

    constructor(preferenceProvider: EnvironmentPreferencesProvider, name: String) {
        preferences = preferenceProvider.getPreferences(name)
        storeName = name
    }

    /**
     * Builds the store name as instanceId_userId_suffix. For example, instance abc with a null
     * sysId and suffix x gives abc_NO_USER_ID_x. With no instance ID the name is
     * NO_INSTANCE_ID_NO_USER_ID_x.
     */
    constructor(preferenceProvider: EnvironmentPreferencesProvider, serviceNow: ServiceNowManager, suffix : String) {
        val instanceId = serviceNow.propertiesStore?.instanceId  ?: "NO_INSTANCE_ID"
        // The user ID is read only when a real instance ID exists; otherwise it takes the
        // placeholder, whatever the accessor holds.
        val userId = (if (instanceId == "NO_INSTANCE_ID") null
        else serviceNow.propertiesAccessor?.sysId) ?: "NO_USER_ID"

        storeName = "${instanceId}_${userId}_${suffix}"
        preferences = preferenceProvider.getPreferences(storeName)
    }

    open fun clear() {
        preferences.edit().clear().apply()
    }

    protected fun remove2(key: String) {
        preferences.edit().remove(key).apply()
    }

    protected fun putInt2(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    protected fun putLong2(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    /**
     * Passing null to putString is treated by SharedPreferences as removing the key.
     */
    protected fun putString2(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    protected fun putStringSet2(key: String, value: Set<String>?) {
        preferences.edit().putStringSet(key, value).apply()
    }

    protected fun putBoolean2(key: String, isChecked: Boolean) {
        preferences.edit().putBoolean(key, isChecked).apply()
    }

    // The same writes under the names most subclasses call them by.
    protected fun remove(key: String) = remove2(key)

    protected fun putInt(key: String, value: Int) = putInt2(key, value)

    protected fun putLong(key: String, value: Long) = putLong2(key, value)

    protected fun putString(key: String, value: String?) = putString2(key, value)

    protected fun putBoolean(key: String, value: Boolean) = putBoolean2(key, value)
}
