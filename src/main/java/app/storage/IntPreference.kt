/*
 * Pairs an Int value with a namespace and key as a PreferenceEntity.
 */
package app.storage

class IntPreference(override val nameSpace: String, override val key: String, override val value: Int) : PreferenceEntity<Int>()
