/*
 * Base for repos that persist a properties object as one preference per enum constant and report
 * which constants changed. saveAll wraps the work in a Completable; on subscription,
 * emitProperties calls the subclass's applyProperty for each constant, and applyProperty stores
 * its value through saveProperty, which picks a writer by runtime type and reports whether the
 * stored value changed. Changed constants go out together as one PropertyHolder on updates, a
 * PublishSubject, so only subscribers present at save time receive them.
 */
package com.zennetec.sdk.properties

import android.text.TextUtils
import app.accessibility4.PreferencesStore
import app.storage.EnvironmentPreferencesProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber

internal abstract class EnumPropertiesRepo<Properties, PropertyEnum : Enum<PropertyEnum>> (
    preferenceProvider: EnvironmentPreferencesProvider,
    name: String,
    environmentUrl: String,
    private val propertyEnumClass: Class<PropertyEnum>,
) : PreferencesStore(preferenceProvider, name, environmentUrl) {

    val updates: Observable<PropertyHolder<PropertyEnum>>
        get() = updateSubject

    private val updateSubject: Subject<PropertyHolder<PropertyEnum>> = PublishSubject.create()

    /**
     * Must return true only when the stored value changed, since that decides which constants are
     * emitted.
     */
    protected abstract fun applyProperty(
        propertyEnum: PropertyEnum, properties: Properties,
    ): Boolean

    /**
     * A null object takes the clear path and emits nothing. Otherwise only the constants whose
     * stored value changed are emitted, and nothing is emitted when none changed.
     */
    private fun emitProperties(properties: Properties?) {
        if (properties == null) {
            clear()
            return
        }

        val updatedPropertyEnums = mutableListOf<PropertyEnum>()
        // getEnumConstants gives declaration order, so applyProperty runs in that order; its null
        // result, for a non-enum class, skips the loop.
        propertyEnumClass.enumConstants?.run {
            forEach {
                if (applyProperty(it, properties)) {
                    updatedPropertyEnums.add(it)
                }
            }
        }
        if (updatedPropertyEnums.size > 0) {
            updateSubject.onNext(PropertyHolder(updatedPropertyEnums))
        }
    }

    fun saveAll(properties: Properties): Completable {
        // Nothing is stored until subscription, and each subscription repeats the save.
        return Completable.fromAction { emitProperties(properties) }
    }

    private fun saveString(prop: String, incomingValue: String): Boolean {
        // An absent key reads as "", so an empty incoming value for an absent key is no change;
        // stored "a" with incoming "" removes the key and returns true.
        val currentValue: String? = preferences.getString(prop, "")
        val valueChanged: Boolean = !TextUtils.equals(currentValue, incomingValue)
        if (valueChanged) {
            if (TextUtils.isEmpty(incomingValue)) {
                remove2(prop)
            } else {
                putString2(prop, incomingValue)
            }
        }
        return valueChanged
    }

    private fun saveLong(prop: String, incomingValue: Long): Boolean {
        // -1 doubles as absent: stored 5 with incoming -1 removes the key, and an absent key with
        // incoming -1 is no change.
        val currentValue: Long = preferences.getLong(prop, -1)
        val valueChanged = incomingValue != currentValue
        if (valueChanged) {
            if (incomingValue == -1L) {
                remove2(prop)
            } else {
                putLong2(prop, incomingValue)
            }
        }
        return valueChanged
    }

    private fun saveBoolean(prop: String, incomingValue: Boolean): Boolean {
        // No sentinel here: an absent key always counts as changed, so a first false is still
        // written.
        var save = !preferences.contains(prop)
        if (!save) {
            val currentValue = preferences.getBoolean(prop, false)
            save = currentValue != incomingValue
        }
        if (save) {
            putBoolean2(prop, incomingValue)
        }
        return save
    }

    protected fun saveProperty(prop: String, objectToSave: Any?): Boolean {
        val returnValue: Boolean
        if (objectToSave is Long) {
            returnValue = saveLong(prop, objectToSave)
        } else if (objectToSave is Boolean) {
            returnValue = saveBoolean(prop, objectToSave)
        } else if (objectToSave is String) {
            returnValue = saveString(prop, objectToSave)
        } else {
            // Unknown object type encountered; remove the entry.
            Timber.d("Unknown object type for %s! Removing...", prop)
            remove2(prop)
            // Counts as a change even when the key was already absent, so such values are emitted
            // on every save; an Int is not a Long and lands here too.
            returnValue = true
        }
        return returnValue
    }
}
