/*
 * Pairs a Float value with a namespace and key as a PreferenceEntity.
 */
package app.storage

class FloatPreference(override val nameSpace: String, override val key: String, override val value: Float) : PreferenceEntity<Float>()
