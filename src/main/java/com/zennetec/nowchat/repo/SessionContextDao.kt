package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.zennetec.nowchat.network.AMBConnectionState
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.TopButtons
import io.reactivex.rxjava3.core.Flowable

/**
 * The state of the chat on this device (connection, sync, chat state ...), kept as one row that
 * always exists: reading it before anything was written gives the initial state.
 */
@Dao
abstract class SessionContextDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract fun insert(sessionContext: SessionContext)

    @Query("SELECT * FROM SessionContext LIMIT 1")
    protected abstract fun getStored(): SessionContext?

    @Query("SELECT * FROM SessionContext LIMIT 1")
    protected abstract fun getStoredLiveData(): LiveData<SessionContext?>

    @Query("SELECT * FROM SessionContext LIMIT 1")
    protected abstract fun getStoredFlowable(): Flowable<List<SessionContext>>

    @Query("DELETE FROM SessionContext")
    abstract fun deleteAll()

    @Transaction
    open fun get(): SessionContext = getStored() ?: initial().also { insert(it) }

    /**
     * Changes the state in [block] and writes it back in one transaction.
     */
    @Transaction
    open fun applyUpdate(block: SessionContext.() -> Unit) {
        insert(get().apply(block))
    }

    val liveData: LiveData<SessionContext>
        @JvmName("liveDataOfContext") get() = getLiveData()

    /**
     * Read off the calling thread: before the row is written, observers get the initial state.
     */
    open fun getLiveData(): LiveData<SessionContext> = getStoredLiveData().map { it ?: initial() }

    open fun getSessionContextFlowable(): Flowable<SessionContext> =
        getStoredFlowable().map { it.firstOrNull() ?: get() }

    open fun getCurrentChatStateFlowable(): Flowable<ChatState> =
        getSessionContextFlowable().map { it.currentChatState }

    open fun getTopButtonFlowable(): Flowable<TopButtons> =
        getSessionContextFlowable().filter { it.topButtons != null }.map { it.topButtons!! }

    private fun initial() = SessionContext(systemTopicConversationId = null, ambState = AMBConnectionState.NOT_CONNECTED)
}
