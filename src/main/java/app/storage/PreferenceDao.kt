package app.storage

import io.reactivex.rxjava3.core.Flowable

interface PreferenceDao {

    fun insertFloat(floatPreferenceEntity: FloatPreference): Long

    fun insertInt(intPreferenceEntity: IntPreference): Long

    fun insertString(stringPreferenceEntity: StringPreferenceEntity): Long

    fun insertLong(longPreferenceEntity: LongPreferenceEntity): Long

    fun insertBoolean(booleanPreferenceEntity: BooleanPreferenceEntity): Long

    fun insertStringSet(stringSetPreferenceEntity: StringSetPreference): Long

    /**
     * Unlike the other getters, this returns the whole entity rather than its value.
     */
    fun getStringSet(nameSpace: String, key: String): StringSetPreference?

    fun getString(nameSpace: String, key: String): String?

    fun getInt(nameSpace: String, key: String): Int?
    fun getLong(nameSpace: String, key: String): Long?
    fun getBoolean(nameSpace: String, key: String): Boolean?
    fun getFloat(nameSpace: String, key: String): Float?

    fun deleteInt(nameSpace: String, key: String)

    fun deleteLong(nameSpace: String, key: String)

    fun deleteFloat(nameSpace: String, key: String)

    fun deleteString(nameSpace: String, key: String)

    fun deleteStringSet(nameSpace: String, key: String)

    fun deleteBoolean(nameSpace: String, key: String)

    fun getAllString(nameSpace: String): Flowable<List<StringPreferenceEntity>>

    fun getAllInt(nameSpace: String): Flowable<List<IntPreference>>

    fun getAllFloat(nameSpace: String): Flowable<List<FloatPreference>>

    fun getAllLong(nameSpace: String): Flowable<List<LongPreferenceEntity>>

    fun getAllBoolean(nameSpace: String): Flowable<List<BooleanPreferenceEntity>>

    fun getAllStringSet(nameSpace: String): Flowable<List<StringSetPreference>>

    /**
     * The getter builds a new list on each access, ordered Float, Int, String, StringSet, Long,
     * Boolean.
     */
    companion object {
        // The cast is unchecked because of erasure. A reference with an unexpected element type
        // only fails when its results are used as PreferenceEntity<Any>.
        @Suppress("UNCHECKED_CAST")
        val allReferences: List<zv.g<Flowable<out List<PreferenceEntity<Any>>>>>
            get() = listOf(
                    PreferenceDao::getAllFloat,
                    PreferenceDao::getAllInt,
                    PreferenceDao::getAllString,
                    PreferenceDao::getAllStringSet,
                    PreferenceDao::getAllLong,
                    PreferenceDao::getAllBoolean) as List<zv.g<Flowable<out List<PreferenceEntity<Any>>>>>
    }
}
