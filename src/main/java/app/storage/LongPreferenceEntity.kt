/*
 * Holds a Long preference value under a namespace and key for PreferenceDao.
 */
package app.storage

class LongPreferenceEntity(
        nameSpace: String,
        key: String,
        value: Long
) : PreferenceEntity<Long>() {
    override val nameSpace: String = nameSpace
    override val key: String = key
    override val value: Long = value
}
