package com.zennetec.nowchat.repo

/**
 * The writes that every DAO of the chat database offers.
 */
interface BaseDao<T> {
    fun insert(obj: T)

    fun insert(vararg obj: T)

    fun insertList(list: List<@JvmSuppressWildcards T>)

    fun update(vararg obj: T)
}
