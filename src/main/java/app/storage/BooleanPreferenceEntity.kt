/*
 * Holds a Boolean preference value under a namespace and key for PreferenceDao.
 */
package app.storage

class BooleanPreferenceEntity(
        nameSpace: String,
        key: String,
        value: Boolean
) : PreferenceEntity<Boolean>() {
    override val nameSpace: String = nameSpace
    override val key: String = key
    override val value: Boolean = value
}
