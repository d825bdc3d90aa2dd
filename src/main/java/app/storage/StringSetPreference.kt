/*
 * Pairs a set of strings with a namespace and key as a PreferenceEntity.
 */
package app.storage

class StringSetPreference(override val nameSpace: String, override val key: String, override val value: Set<String>) : PreferenceEntity<Set<String>>()
