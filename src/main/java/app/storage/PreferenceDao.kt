/*
 * Declares storage access for typed preferences keyed by namespace and key. Each value type has
 * its own insert, get and delete, plus a stream of every entry in a namespace. The companion
 * gathers the six stream methods so callers can fetch all types for one namespace in a uniform
 * way. Each RxJava 3 Flowable is turned into an RxJava 2 Observable.
 */
package app.storage

import io.reactivex.Observable
import io.reactivex.rxjava3.core.Flowable
import kotlin.reflect.KFunction

interface PreferenceDao {

    fun insertFloat(floatPreferenceEntity: FloatPreference): Long

    fun insertInt(intPreferenceEntity: IntPreference): Long

    fun insertString(stringPreferenceEntity: StringPreferenceEntity): Long

    fun insertLong(longPreferenceEntity: LongPreferenceEntity): Long

    fun insertBoolean(booleanPreferenceEntity: BooleanPreferenceEntity): Long

    fun insertStringSet(stringSetPreferenceEntity: StringSetPreference): Long

    /**
     * getStringSet returns the whole entity, while the other getters return bare nullable values.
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

    companion object {
        // The getter builds a fresh list on each access, in the order Float, Int, String,
        // StringSet, Long, Boolean. The unchecked cast erases each method's concrete entity type,
        // so values come back typed as Any.
        @Suppress("UNCHECKED_CAST")
        val allReferences: List<KFunction<Flowable<out List<PreferenceEntity<Any>>>>>
            get() = listOf(
                    PreferenceDao::getAllFloat,
                    PreferenceDao::getAllInt,
                    PreferenceDao::getAllString,
                    PreferenceDao::getAllStringSet,
                    PreferenceDao::getAllLong,
                    PreferenceDao::getAllBoolean) as List<KFunction<Flowable<out List<PreferenceEntity<Any>>>>>

        /**
         * allReferences as functions of (dao, nameSpace), each emitting one type's entries.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun getEntityFetchers(): List<(PreferenceDao, String) -> Observable<List<PreferenceEntity<Any>>>> =
                allReferences.map { reference ->
                    val fetch = reference as (PreferenceDao, String) -> Flowable<List<PreferenceEntity<Any>>>
                    // Flowable implements the Reactive Streams Publisher, which lets RxJava 2's
                    // fromPublisher bridge the two libraries. The DAO method runs only when a
                    // fetcher is invoked.
                    val fetcher: (PreferenceDao, String) -> Observable<List<PreferenceEntity<Any>>> =
                            { dao, nameSpace -> Observable.fromPublisher(fetch(dao, nameSpace)) }
                    fetcher
                }
    }
}
