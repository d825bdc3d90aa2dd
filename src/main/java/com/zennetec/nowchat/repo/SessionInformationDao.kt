package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.zennetec.nowchat.network.StartSessionInformation
import com.zennetec.nowchat.network.SupportQueue
import io.reactivex.rxjava3.core.Flowable

/**
 * The session that the instance started for the user, kept as one row.
 */
@Dao
abstract class SessionInformationDao : BaseDao<StartSessionInformation> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(vararg obj: StartSessionInformation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insert(obj: StartSessionInformation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract override fun insertList(list: List<StartSessionInformation>)

    @Delete
    abstract fun delete(obj: StartSessionInformation)

    @Update
    abstract override fun update(vararg obj: StartSessionInformation)

    @Query("DELETE FROM StartSessionInformation")
    abstract fun deleteAll()

    @get:Query("SELECT * FROM StartSessionInformation LIMIT 1")
    abstract val flowable: Flowable<StartSessionInformation>

    @Query("SELECT * FROM StartSessionInformation LIMIT 1")
    abstract fun get(): StartSessionInformation?

    /**
     * Changes the stored session in [block] and writes it back; nothing happens without one.
     */
    @Transaction
    open fun applyUpdate(block: StartSessionInformation.() -> Unit) {
        get()?.let {
            it.block()
            update(it)
        }
    }

    open val supportQueue: SupportQueue?
        get() = get()?.supportQueue

    fun getSupportQueueLiveData(): LiveData<SupportQueue> =
        (flowable.filter { it.supportQueue != null }.map { it.supportQueue!! }).toLiveData()
}
