/*
 * Stores and queries chat conversation items in Room, and every list query orders by
 * localSequence, a local integer position that the insert overrides fill in. insert and insertList
 * fill a zero localSequence before writing through the protected _insert methods, so callers
 * should use them rather than writing rows another way. Both writes replace on conflict. The
 * paging queries walk by the server sequence and use localSequence to break ties, and the LiveData
 * and Flowable queries emit again when the table changes.
 */
package com.zennetec.nowchat.repo

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.rxjava3.core.Flowable as i_2

@Dao
abstract class ConversationItemDao: BaseDao<ConversationItem> {
  /**
   * Returns null when no row matches; insert relies on this to keep a stored item's existing
   * place.
   */
  @Query("SELECT * FROM conversationitem WHERE messageId = :id")
  abstract fun loadById(id: String): ConversationItem?

  @Query("SELECT * FROM conversationitem WHERE messageId IN (:ids) ORDER BY localSequence ASC")
  abstract fun loadAllByIds(ids: Array<String>?): LiveData<List<ConversationItem>>

  @Query("DELETE FROM conversationitem")
  abstract fun deleteAll()

  /**
   * The inner query keeps the newest limit rows and the outer one puts them back oldest first;
   * with positions 10 to 100 and limit 3 the result is 80, 90, 100.
   */
  @Query("SELECT * FROM (SELECT * FROM conversationitem ORDER BY localSequence DESC LIMIT :limit) ORDER BY localSequence ASC")
  abstract  fun getAll(limit: Int): List<ConversationItem>

  @Query("SELECT * FROM conversationitem ORDER BY localSequence ASC")
  abstract  fun getAll(): List<ConversationItem>

  @Query("SELECT * FROM conversationitem ORDER BY localSequence ASC")
  abstract  fun getAllFlowable(): i_2<List<ConversationItem>>

  /**
   * There is no LIMIT here, so Room returns the first row of the newest-first result.
   */
  @Query("SELECT * FROM conversationitem ORDER BY localSequence DESC")
  abstract  fun getMostRecent(): ConversationItem?

  @Query("SELECT * FROM conversationitem ORDER BY localSequence DESC LIMIT 1")
  abstract  fun getMostRecentFlowable(): i_2<ConversationItem>

  /**
   * Newest pending items come first.
   */
  @Query("SELECT * FROM conversationitem WHERE responseDeliveredStatus = 'PENDING' ORDER BY localSequence DESC")
  abstract  fun getPending(): List<ConversationItem>?

  @Query("SELECT * FROM conversationitem WHERE sequence < :sequence OR (sequence = :sequence AND localSequence < :localSequence) ORDER BY sequence DESC, localSequence DESC LIMIT :limit")
  abstract  fun getBeforeSequence(sequence: String?, localSequence: Int, limit: Int): List<ConversationItem>?

  @Query("SELECT * FROM conversationitem WHERE sequence > :sequence OR (sequence = :sequence AND localSequence > :localSequence) ORDER BY sequence ASC, localSequence ASC LIMIT :limit")
  abstract  fun getAfterSequence(sequence: String?, localSequence: Int, limit: Int): List<ConversationItem>?

  @Query("DELETE FROM conversationitem WHERE localSequence > (SELECT localSequence FROM conversationitem where messageId = :messageId)")
  abstract fun deleteAfter(messageId: String)

  /**
   * With no direction given the order is ascending, so this is the row with the lowest
   * localSequence.
   */
  @Query("SELECT * FROM conversationitem ORDER BY localSequence LIMIT 1")
  abstract fun getOldest(): ConversationItem?

  @Query("SELECT * FROM conversationitem where type IN ('SPECIAL_ANSWER', 'ANSWER','PARAMETERS') AND responseType in ('STRING', 'BINARY') ORDER BY localSequence DESC LIMIT 1")
  abstract fun getAwaitingUserResponse(): List<ConversationItem>

  /**
   * Applies the [func] changes to the given [ConversationItem]
   * and then updates it using [update].
   *
   * @param func a block which modifies the given object
   */
  fun update(obj: ConversationItem, func: ConversationItem.() -> Unit ){
    // func changes obj in place, so the caller's object also carries the changes after the write.
    func(obj)
    update(obj)
  }

  /**
   * Example: if the highest stored localSequence is 40 and a new item arrives with 0, it is stored
   * at 50; an empty table gives 10.
   */
  override fun insert(obj: ConversationItem) {
    // An item placed nowhere yet goes 10 after the newest stored one, or keeps its stored place.
    if (obj.localSequence == 0) obj.localSequence = loadById(obj.messageId)?.localSequence ?: ((getLastLocalSequence() ?: 0) + 10)
    return _insert(obj)
  }

  /**
   * Null when the table is empty, which is why callers fall back with ?: 0.
   */
  @Query("SELECT MAX(localSequence) FROM conversationitem")
  protected abstract fun getLastLocalSequence(): Int?

  override fun insert(vararg obj: ConversationItem) {
    // Items are inserted one at a time, so each later item sees the positions of earlier ones;
    // three new items after 40 get 50, 60 and 70.
    for (item in obj) {
      insert(item)
    }
  }

  override fun insertList(list: List<ConversationItem>) {
    // The maximum is read once and then tracked in last, because nothing is written until the loop
    // ends.
    var last = getLastLocalSequence() ?: 0
    for (item in list) {
      // Example: stored maximum 40 and a list of [new, stored at 20, new] gives 50, 20 and 60.
      if (item.localSequence == 0) item.localSequence = loadById(item.messageId)?.localSequence ?: (last + 10)
      // Taking the max keeps a lower kept position from pulling the next new item backwards.
      last = maxOf(last, item.localSequence)
    }
    return _insertList(list)
  }

  fun update(obj: ConversationItem) {
      _update(obj)
  }

  override fun update(vararg obj: ConversationItem) {
    for (item in obj) {
      update(item)
    }
  }

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  protected abstract fun _insert(obj: ConversationItem)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  protected abstract fun _insert(vararg obj: ConversationItem)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  protected abstract fun _insertList(list: List<ConversationItem>)

  /**
   * Rows are matched by primary key, and a clash with a unique constraint is settled by replacing
   * the row.
   */
  @Update(onConflict = OnConflictStrategy.REPLACE)
  protected abstract fun _update(vararg obj: ConversationItem)

  /**
   * Only ids that exist come back, ordered by server sequence and then local position; unknown ids
   * are dropped.
   */
  @Query("SELECT messageId FROM conversationitem WHERE messageId IN (:ids) ORDER BY sequence ASC, localSequence ASC")
  abstract suspend fun getOrder(ids: List<String>): List<String>

  protected data class Sequence(
    val sequence: String,
    val localSequence: Int
  )

}
