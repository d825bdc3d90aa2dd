/*
 * A preference entry whose value is a string, filed under a namespace and key.
 */
package app.storage

class StringPreferenceEntity(
        nameSpace: String,
        key: String,
        value: String
) : PreferenceEntity<String>() {
    override val nameSpace: String = nameSpace
    override val key: String = key
    override val value: String = value
}
