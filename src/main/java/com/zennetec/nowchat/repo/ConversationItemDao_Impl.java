/*
 * Room implementation of ConversationItemDao for the ConversationItem table. One 21-column mapping
 * is used in both directions, with Converters turning the data map, the enums and the feedback
 * state into text on write and back on read. Writes run inside a transaction on the calling thread
 * and roll back on any exception. Blocking reads return plain values, getAllFlowable,
 * getMostRecentFlowable and loadAllByIds re-run their query whenever the table changes, and
 * getOrder suspends. Nearly every read sorts by the integer localSequence; the paging reads sort
 * by sequence first, compared as text.
 */
package com.zennetec.nowchat.repo;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zennetec.nowchat.network.MessageType;
import com.zennetec.nowchat.ui.models.FeedbackState;
import io.reactivex.rxjava3.core.Flowable;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

/**
 * Overrides public and protected members of the abstract ConversationItemDao, including the
 * underscore-named write methods and the protected getLastLocalSequence.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationItemDao_Impl extends ConversationItemDao {
  // Database that every statement here runs on. Its transactions wrap each write, and its
  // invalidation tracker refreshes the LiveData returned by loadAllByIds.
  private final RoomDatabase __db;

  // Binds an entity to INSERT OR REPLACE. Inserting an item whose messageId is already stored
  // deletes the old row and writes the new one, so no old column value survives the insert.
  private final EntityInsertionAdapter<ConversationItem> __insertionAdapterOfConversationItem;

  // Binds an entity to an UPDATE keyed by messageId. It changes rows that already exist and writes
  // nothing for an item that is not stored.
  private final EntityDeletionOrUpdateAdapter<ConversationItem> __updateAdapterOfConversationItem;

  // Delete of every row, held as a shared statement that deleteAll acquires and releases on each
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Delete of the rows that come after a given message by localSequence, acquired, bound and
  // released on each call of deleteAfter.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAfter;

  // One Converters instance shared by all bind and read code here. It is created in place, which
  // is why getRequiredConverters reports none.
  private final Converters __converters = new Converters();

  // Builds the two entity adapters and the two shared delete statements once per DAO instance; the
  // other queries build their statement on each call.
  public ConversationItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationItem = new EntityInsertionAdapter<ConversationItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This column order fixes the bind indexes used below: conversationId is 1, messageId 2,
        // and so on up to feedbackState at 21. Adding a column means changing this list, the
        // placeholder count and every index in both adapters.
        return "INSERT OR REPLACE INTO `ConversationItem` (`conversationId`,`messageId`,`taskId`,`sessionId`,`data`,`responseType`,`responseData`,`responseDataMessageId`,`date`,`responseDeliveredStatus`,`type`,`sequence`,`isLiveAgentItem`,`avatarUrl`,`name`,`localSequence`,`inputMode`,`isAgent`,`messageInfoMessageId`,`isHidden`,`feedbackState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final ConversationItem entity) {
        if (entity.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getConversationId());
        }
        // messageId is a non-null Kotlin primary key, so it is bound without a null check.
        stmt.bindString(2, entity.getMessageId());
        if (entity.getTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTaskId());
        }
        if (entity.getSessionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getSessionId());
        }
        // A null data map is stored as SQL NULL without calling the converter. Otherwise the whole
        // map becomes a single text value, so no query here can filter on its keys.
        final String _tmp_5 = entity.getData() == null ? null : __converters.convertStringMapToString(entity.getData());
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_5);
        }
        // A null responseType is stored as NULL, which the IN filter of getAwaitingUserResponse
        // never matches.
        final String _tmp_6 = entity.getResponseType() == null ? null : __converters.convertResponseTypeToString(entity.getResponseType());
        if (_tmp_6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_6);
        }
        // responseData and the id columns near it are plain text, stored as given.
        if (entity.getResponseData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getResponseData());
        }
        if (entity.getResponseDataMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getResponseDataMessageId());
        }
        // date is a primitive long in the entity, so it is always bound as a number and never as
        // NULL.
        stmt.bindLong(9, entity.getDate());
        // getPending compares this column with the literal 'PENDING', so it finds rows only when
        // this converter writes that exact text for the status.
        final String _tmp_10 = entity.getResponseDeliveredStatus() == null ? null : __converters.convertSyncStatusToString(entity.getResponseDeliveredStatus());
        if (_tmp_10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_10);
        }
        // getAwaitingUserResponse compares this column with literal type names, and responseType
        // with 'STRING' and 'BINARY'. Both filters depend on the exact text these converters
        // produce.
        final String _tmp_11 = entity.getType() == null ? null : __converters.convertMessageTypeToString(entity.getType());
        if (_tmp_11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_11);
        }
        // sequence is stored as text, so the paging queries compare it as text, not as a number.
        if (entity.getSequence() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getSequence());
        }
        // SQLite has no boolean type: true is stored as 1 and false as 0, and reads turn any
        // non-zero value back into true.
        final int _tmp_13 = entity.isLiveAgentItem() ? 1 : 0;
        stmt.bindLong(13, _tmp_13);
        if (entity.getAvatarUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getAvatarUrl());
        }
        if (entity.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getName());
        }
        // localSequence is the integer that most reads sort by and that deleteAfter compares
        // against.
        stmt.bindLong(16, entity.getLocalSequence());
        if (entity.getInputMode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getInputMode());
        }
        // isAgent is a nullable Boolean, so three states survive the round trip: NULL for unknown,
        // 1 for true and 0 for false.
        final Integer _tmp_18 = entity.isAgent() == null ? null : (entity.isAgent() ? 1 : 0);
        if (_tmp_18 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_18);
        }
        if (entity.getMessageInfoMessageId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getMessageInfoMessageId());
        }
        // isHidden is stored, but no query in this class filters on it, so every read returns
        // hidden items too.
        final int _tmp_20 = entity.isHidden() ? 1 : 0;
        stmt.bindLong(20, _tmp_20);
        // feedbackState is stored as the converter's text and rebuilt by
        // convertStringToFeedbackState on every read.
        final String _tmp_21 = entity.getFeedbackState() == null ? null : __converters.convertFeedbackStateToString(entity.getFeedbackState());
        if (_tmp_21 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_21);
        }
      }
    };
    // Update adapter that uses the insert's 21 bindings plus a 22nd for the WHERE clause.
    this.__updateAdapterOfConversationItem = new EntityDeletionOrUpdateAdapter<ConversationItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // SET also writes messageId, with the same value it is matched on, so the key never
        // changes. OR REPLACE makes SQLite delete any other row that would break a uniqueness
        // constraint, instead of failing the update.
        return "UPDATE OR REPLACE `ConversationItem` SET `conversationId` = ?,`messageId` = ?,`taskId` = ?,`sessionId` = ?,`data` = ?,`responseType` = ?,`responseData` = ?,`responseDataMessageId` = ?,`date` = ?,`responseDeliveredStatus` = ?,`type` = ?,`sequence` = ?,`isLiveAgentItem` = ?,`avatarUrl` = ?,`name` = ?,`localSequence` = ?,`inputMode` = ?,`isAgent` = ?,`messageInfoMessageId` = ?,`isHidden` = ?,`feedbackState` = ? WHERE `messageId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final ConversationItem entity) {
        if (entity.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getConversationId());
        }
        stmt.bindString(2, entity.getMessageId());
        if (entity.getTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getTaskId());
        }
        if (entity.getSessionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getSessionId());
        }
        final String _tmp_5 = entity.getData() == null ? null : __converters.convertStringMapToString(entity.getData());
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_5);
        }
        final String _tmp_6 = entity.getResponseType() == null ? null : __converters.convertResponseTypeToString(entity.getResponseType());
        if (_tmp_6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_6);
        }
        if (entity.getResponseData() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getResponseData());
        }
        if (entity.getResponseDataMessageId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getResponseDataMessageId());
        }
        stmt.bindLong(9, entity.getDate());
        final String _tmp_10 = entity.getResponseDeliveredStatus() == null ? null : __converters.convertSyncStatusToString(entity.getResponseDeliveredStatus());
        if (_tmp_10 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_10);
        }
        final String _tmp_11 = entity.getType() == null ? null : __converters.convertMessageTypeToString(entity.getType());
        if (_tmp_11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_11);
        }
        if (entity.getSequence() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getSequence());
        }
        final int _tmp_13 = entity.isLiveAgentItem() ? 1 : 0;
        stmt.bindLong(13, _tmp_13);
        if (entity.getAvatarUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getAvatarUrl());
        }
        if (entity.getName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getName());
        }
        stmt.bindLong(16, entity.getLocalSequence());
        if (entity.getInputMode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.getInputMode());
        }
        final Integer _tmp_18 = entity.isAgent() == null ? null : (entity.isAgent() ? 1 : 0);
        if (_tmp_18 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_18);
        }
        if (entity.getMessageInfoMessageId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getMessageInfoMessageId());
        }
        final int _tmp_20 = entity.isHidden() ? 1 : 0;
        stmt.bindLong(20, _tmp_20);
        final String _tmp_21 = entity.getFeedbackState() == null ? null : __converters.convertFeedbackStateToString(entity.getFeedbackState());
        if (_tmp_21 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_21);
        }
        // Index 22 is the WHERE key. An item whose messageId is not stored matches no row, and
        // nothing is written.
        stmt.bindString(22, entity.getMessageId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite table names ignore case, so conversationitem names the ConversationItem table of
        // the entity.
        final String _query = "DELETE FROM conversationitem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAfter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes every row whose localSequence is greater than that of the given message; the
        // message itself stays. With rows at 1 to 5 and the message at 3, rows 4 and 5 are
        // deleted. If no row has that messageId, the subquery yields NULL, the comparison is never
        // true, and nothing is deleted.
        final String _query = "DELETE FROM conversationitem WHERE localSequence > (SELECT localSequence FROM conversationitem where messageId = ?)";
        return _query;
      }
    };
  }

  // Inserts one item in its own transaction.
  @Override
  public void _insert(final ConversationItem obj) {
    // Fails fast when the calling thread is inside a suspending Room transaction, where a blocking
    // call like this must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // REPLACE applies: an existing row with the same messageId is removed first.
      __insertionAdapterOfConversationItem.insert(obj);
      // Marking success before endTransaction is what commits. If the insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed on both the success and the
      // failure path.
      __db.endTransaction();
    }
  }
  // All items go into one transaction, so one failing insert rolls back the whole batch. An empty
  // array commits without writing.
  @Override
  public void _insert(final ConversationItem... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationItem.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  // Same as the vararg insert but for a List: one transaction, REPLACE on a duplicate messageId.
  // Two items in the list with one messageId leave only the later one stored.
  @Override
  public void _insertList(final List<ConversationItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  // Updates each item by its messageId inside one transaction. Items that are not stored fall
  // through the WHERE clause, and the count of changed rows is not returned.
  @Override
  public void _update(final ConversationItem... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the update statement once for each item.
      __updateAdapterOfConversationItem.handleMultiple(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  // Removes every stored item in one transaction.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the outer finally,
    // so it returns to the pool even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
  @Override
  public void deleteAfter(final String messageId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAfter.acquire();
    // A null id binds NULL. messageId = NULL is never true in SQL, so the subquery finds nothing
    // and no row is deleted.
    if (messageId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, messageId);
    }
    try {
      __db.beginTransaction();
      try {
        // The delete runs inside the transaction, so an error partway through leaves all rows in
        // place.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAfter.release(_stmt);
    }
  }
  // Reads one item by primary key, or null when no row matches.
  @Override
  public ConversationItem loadById(final String id) {
    final String _sql = "SELECT * FROM conversationitem WHERE messageId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id is bound as NULL, matches no row, and so gives null.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the caller's thread. The false argument takes the cursor as returned without copying
    // it, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query. A missing column throws, which
      // exposes a table that does not match this entity.
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
      final ConversationItem _result;
      // messageId is the primary key, so at most one row exists and only the first is read.
      if (_cursor.moveToFirst()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpData_s;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData_s = null;
        } else {
          _tmpData_s = _cursor.getString(_cursorIndexOfData);
        }
        // The stored text is parsed back into a map by the converter. A NULL column gives a null
        // map, matching what bind wrote for it.
        final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
        final String _tmpResponseType_s;
        if (_cursor.isNull(_cursorIndexOfResponseType)) {
          _tmpResponseType_s = null;
        } else {
          _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
        }
        // The text is turned back into a ResponseType by the converter; a NULL column stays null.
        final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
        final String _tmpResponseData;
        if (_cursor.isNull(_cursorIndexOfResponseData)) {
          _tmpResponseData = null;
        } else {
          _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        }
        final String _tmpResponseDataMessageId;
        if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
          _tmpResponseDataMessageId = null;
        } else {
          _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        }
        // date is read with getLong and no null check, matching the number the adapters always
        // bind.
        final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpResponseDeliveredStatus_s;
        if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
          _tmpResponseDeliveredStatus_s = null;
        } else {
          _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        }
        // The status text goes back to ResponseDeliveredStatus through the converter named for
        // sync status.
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
        final String _tmpType_s;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_s = null;
        } else {
          _tmpType_s = _cursor.getString(_cursorIndexOfType);
        }
        final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
        final String _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        }
        // Non-zero means true, the reverse of the 1 or 0 that bind writes.
        final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        if (_cursor.isNull(_cursorIndexOfInputMode)) {
          _tmpInputMode = null;
        } else {
          _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        }
        // NULL is kept as a null Boolean, so the three states of isAgent round-trip intact.
        final Boolean _tmpIsAgent;
        if (_cursor.isNull(_cursorIndexOfIsAgent)) {
          _tmpIsAgent = null;
        } else {
          _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
        }
        final String _tmpMessageInfoMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
          _tmpMessageInfoMessageId = null;
        } else {
          _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
        }
        final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
        final String _tmpFeedbackState_s;
        if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
          _tmpFeedbackState_s = null;
        } else {
          _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
        }
        // For a NULL column the converter is skipped and the value stays null.
        final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
        // The full constructor is called with all 21 values in declaration order, so data class
        // defaults such as FeedbackDisabled for feedbackState never apply to rows read here.
        _result = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
      } else {
        // With no row the result is null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool in finally, on success or
      // failure.
      _cursor.close();
      _statement.release();
    }
  }
  // Returns the newest limit items, oldest first.
  @Override
  public List<ConversationItem> getAll(final int limit) {
    // The inner query keeps the rows with the limit highest localSequence values, and the outer
    // one sorts them ascending. Rows 1 to 10 with limit 3 give 10, 9, 8 inside and 8, 9, 10 out. A
    // limit of 0 gives an empty list, and SQLite treats a negative LIMIT as no limit, so every row
    // comes back.
    final String _sql = "SELECT * FROM (SELECT * FROM conversationitem ORDER BY localSequence DESC LIMIT ?) ORDER BY localSequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // limit is a bound argument, so the SQL text is the same for every value.
    _statement.bindLong(1, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
      // The list is sized to the row count before reading.
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      // Each row becomes one item, in the order the outer ORDER BY produced.
      while (_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpData_s;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData_s = null;
        } else {
          _tmpData_s = _cursor.getString(_cursorIndexOfData);
        }
        final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
        final String _tmpResponseType_s;
        if (_cursor.isNull(_cursorIndexOfResponseType)) {
          _tmpResponseType_s = null;
        } else {
          _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
        }
        final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
        final String _tmpResponseData;
        if (_cursor.isNull(_cursorIndexOfResponseData)) {
          _tmpResponseData = null;
        } else {
          _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        }
        final String _tmpResponseDataMessageId;
        if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
          _tmpResponseDataMessageId = null;
        } else {
          _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        }
        final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpResponseDeliveredStatus_s;
        if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
          _tmpResponseDeliveredStatus_s = null;
        } else {
          _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        }
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
        final String _tmpType_s;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_s = null;
        } else {
          _tmpType_s = _cursor.getString(_cursorIndexOfType);
        }
        final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
        final String _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        if (_cursor.isNull(_cursorIndexOfInputMode)) {
          _tmpInputMode = null;
        } else {
          _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        }
        final Boolean _tmpIsAgent;
        if (_cursor.isNull(_cursorIndexOfIsAgent)) {
          _tmpIsAgent = null;
        } else {
          _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
        }
        final String _tmpMessageInfoMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
          _tmpMessageInfoMessageId = null;
        } else {
          _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
        }
        final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
        final String _tmpFeedbackState_s;
        if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
          _tmpFeedbackState_s = null;
        } else {
          _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
        }
        final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
        _item = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
        _result.add(_item);
      }
      // An empty table gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  // Every stored item, lowest localSequence first, with no limit, so its cost grows with the
  // conversation.
  @Override
  public List<ConversationItem> getAll() {
    final String _sql = "SELECT * FROM conversationitem ORDER BY localSequence ASC";
    // The query has no arguments, so the statement has zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpData_s;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData_s = null;
        } else {
          _tmpData_s = _cursor.getString(_cursorIndexOfData);
        }
        final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
        final String _tmpResponseType_s;
        if (_cursor.isNull(_cursorIndexOfResponseType)) {
          _tmpResponseType_s = null;
        } else {
          _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
        }
        final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
        final String _tmpResponseData;
        if (_cursor.isNull(_cursorIndexOfResponseData)) {
          _tmpResponseData = null;
        } else {
          _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        }
        final String _tmpResponseDataMessageId;
        if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
          _tmpResponseDataMessageId = null;
        } else {
          _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        }
        final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpResponseDeliveredStatus_s;
        if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
          _tmpResponseDeliveredStatus_s = null;
        } else {
          _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        }
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
        final String _tmpType_s;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_s = null;
        } else {
          _tmpType_s = _cursor.getString(_cursorIndexOfType);
        }
        final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
        final String _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        if (_cursor.isNull(_cursorIndexOfInputMode)) {
          _tmpInputMode = null;
        } else {
          _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        }
        final Boolean _tmpIsAgent;
        if (_cursor.isNull(_cursorIndexOfIsAgent)) {
          _tmpIsAgent = null;
        } else {
          _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
        }
        final String _tmpMessageInfoMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
          _tmpMessageInfoMessageId = null;
        } else {
          _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
        }
        final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
        final String _tmpFeedbackState_s;
        if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
          _tmpFeedbackState_s = null;
        } else {
          _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
        }
        final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
        _item = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  // Emits the whole table, oldest first, on subscription and again after each write that touches
  // conversationitem.
  @Override
  public Flowable<List<ConversationItem>> getAllFlowable() {
    final String _sql = "SELECT * FROM conversationitem ORDER BY localSequence ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the named table through the invalidation tracker and re-runs the callable
    // after each change; false means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"conversationitem"}, new Callable<List<ConversationItem>>() {
      @Override
      public List<ConversationItem> call() throws Exception {
        // There is no assertNotSuspendingTransaction here, because the callable runs on the thread
        // RxRoom schedules, not on the subscriber's.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
          final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
          final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
          final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
          final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
          final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
          // A new list is built on each run, so each emission is a separate snapshot.
          final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationItem _item;
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpData_s;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData_s = null;
            } else {
              _tmpData_s = _cursor.getString(_cursorIndexOfData);
            }
            final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
            final String _tmpResponseType_s;
            if (_cursor.isNull(_cursorIndexOfResponseType)) {
              _tmpResponseType_s = null;
            } else {
              _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
            }
            final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
            final String _tmpResponseData;
            if (_cursor.isNull(_cursorIndexOfResponseData)) {
              _tmpResponseData = null;
            } else {
              _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
            }
            final String _tmpResponseDataMessageId;
            if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
              _tmpResponseDataMessageId = null;
            } else {
              _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
            }
            final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpResponseDeliveredStatus_s;
            if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
              _tmpResponseDeliveredStatus_s = null;
            } else {
              _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
            }
            final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
            final String _tmpType_s;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType_s = null;
            } else {
              _tmpType_s = _cursor.getString(_cursorIndexOfType);
            }
            final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
            final String _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
            }
            final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
            final String _tmpInputMode;
            if (_cursor.isNull(_cursorIndexOfInputMode)) {
              _tmpInputMode = null;
            } else {
              _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
            }
            final Boolean _tmpIsAgent;
            if (_cursor.isNull(_cursorIndexOfIsAgent)) {
              _tmpIsAgent = null;
            } else {
              _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
            }
            final String _tmpMessageInfoMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
              _tmpMessageInfoMessageId = null;
            } else {
              _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
            }
            final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
            final String _tmpFeedbackState_s;
            if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
              _tmpFeedbackState_s = null;
            } else {
              _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
            }
            final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
            _item = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after a run; the statement is kept for the next re-run.
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool once the callable itself is garbage collected, since
      // the callable may run many times before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
  // Highest localSequence stored, or null when the table is empty.
  @Override
  protected Integer getLastLocalSequence() {
    // MAX always yields exactly one row; over an empty table that row holds NULL. With rows at 1,
    // 4 and 7 it holds 7.
    final String _sql = "SELECT MAX(localSequence) FROM conversationitem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        // The NULL of an empty table becomes null rather than the 0 that getInt would return.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        // Never reached for this aggregate query, which always returns one row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Item with the highest localSequence, or null when the table is empty.
  @Override
  public ConversationItem getMostRecent() {
    // The query has no LIMIT and sorts all rows newest first; only the first row is turned into an
    // item.
    final String _sql = "SELECT * FROM conversationitem ORDER BY localSequence DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
      final ConversationItem _result;
      // Only the first row is read, and the cursor is closed with the rest unread.
      if (_cursor.moveToFirst()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpData_s;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData_s = null;
        } else {
          _tmpData_s = _cursor.getString(_cursorIndexOfData);
        }
        final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
        final String _tmpResponseType_s;
        if (_cursor.isNull(_cursorIndexOfResponseType)) {
          _tmpResponseType_s = null;
        } else {
          _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
        }
        final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
        final String _tmpResponseData;
        if (_cursor.isNull(_cursorIndexOfResponseData)) {
          _tmpResponseData = null;
        } else {
          _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        }
        final String _tmpResponseDataMessageId;
        if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
          _tmpResponseDataMessageId = null;
        } else {
          _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        }
        final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpResponseDeliveredStatus_s;
        if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
          _tmpResponseDeliveredStatus_s = null;
        } else {
          _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        }
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
        final String _tmpType_s;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_s = null;
        } else {
          _tmpType_s = _cursor.getString(_cursorIndexOfType);
        }
        final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
        final String _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        if (_cursor.isNull(_cursorIndexOfInputMode)) {
          _tmpInputMode = null;
        } else {
          _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        }
        final Boolean _tmpIsAgent;
        if (_cursor.isNull(_cursorIndexOfIsAgent)) {
          _tmpIsAgent = null;
        } else {
          _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
        }
        final String _tmpMessageInfoMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
          _tmpMessageInfoMessageId = null;
        } else {
          _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
        }
        final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
        final String _tmpFeedbackState_s;
        if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
          _tmpFeedbackState_s = null;
        } else {
          _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
        }
        final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
        _result = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  // Streams the newest item and re-queries it after every write to conversationitem.
  @Override
  public Flowable<ConversationItem> getMostRecentFlowable() {
    // LIMIT 1 keeps the cursor to a single row, unlike the blocking getMostRecent.
    final String _sql = "SELECT * FROM conversationitem ORDER BY localSequence DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // When the query finds no row the callable returns null, and RxRoom emits nothing for that
    // run. Subscribers therefore see no item while the table is empty.
    return RxRoom.createFlowable(__db, false, new String[] {"conversationitem"}, new Callable<ConversationItem>() {
      @Override
      public ConversationItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
          final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
          final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
          final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
          final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
          final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
          final ConversationItem _result;
          // LIMIT 1 allows at most one row here.
          if (_cursor.moveToFirst()) {
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpData_s;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData_s = null;
            } else {
              _tmpData_s = _cursor.getString(_cursorIndexOfData);
            }
            final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
            final String _tmpResponseType_s;
            if (_cursor.isNull(_cursorIndexOfResponseType)) {
              _tmpResponseType_s = null;
            } else {
              _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
            }
            final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
            final String _tmpResponseData;
            if (_cursor.isNull(_cursorIndexOfResponseData)) {
              _tmpResponseData = null;
            } else {
              _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
            }
            final String _tmpResponseDataMessageId;
            if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
              _tmpResponseDataMessageId = null;
            } else {
              _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
            }
            final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpResponseDeliveredStatus_s;
            if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
              _tmpResponseDeliveredStatus_s = null;
            } else {
              _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
            }
            final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
            final String _tmpType_s;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType_s = null;
            } else {
              _tmpType_s = _cursor.getString(_cursorIndexOfType);
            }
            final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
            final String _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
            }
            final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
            final String _tmpInputMode;
            if (_cursor.isNull(_cursorIndexOfInputMode)) {
              _tmpInputMode = null;
            } else {
              _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
            }
            final Boolean _tmpIsAgent;
            if (_cursor.isNull(_cursorIndexOfIsAgent)) {
              _tmpIsAgent = null;
            } else {
              _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
            }
            final String _tmpMessageInfoMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
              _tmpMessageInfoMessageId = null;
            } else {
              _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
            }
            final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
            final String _tmpFeedbackState_s;
            if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
              _tmpFeedbackState_s = null;
            } else {
              _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
            }
            final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
            _result = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the reusable statement once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
  // Items whose delivery status is stored as the text PENDING, newest first. The result may be
  // empty but is never null.
  @Override
  public List<ConversationItem> getPending() {
    // There is no LIMIT: every pending item is returned, by descending localSequence.
    final String _sql = "SELECT * FROM conversationitem WHERE responseDeliveredStatus = 'PENDING' ORDER BY localSequence DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpData_s;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData_s = null;
        } else {
          _tmpData_s = _cursor.getString(_cursorIndexOfData);
        }
        final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
        final String _tmpResponseType_s;
        if (_cursor.isNull(_cursorIndexOfResponseType)) {
          _tmpResponseType_s = null;
        } else {
          _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
        }
        final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
        final String _tmpResponseData;
        if (_cursor.isNull(_cursorIndexOfResponseData)) {
          _tmpResponseData = null;
        } else {
          _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        }
        final String _tmpResponseDataMessageId;
        if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
          _tmpResponseDataMessageId = null;
        } else {
          _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        }
        final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpResponseDeliveredStatus_s;
        if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
          _tmpResponseDeliveredStatus_s = null;
        } else {
          _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        }
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
        final String _tmpType_s;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_s = null;
        } else {
          _tmpType_s = _cursor.getString(_cursorIndexOfType);
        }
        final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
        final String _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        if (_cursor.isNull(_cursorIndexOfInputMode)) {
          _tmpInputMode = null;
        } else {
          _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        }
        final Boolean _tmpIsAgent;
        if (_cursor.isNull(_cursorIndexOfIsAgent)) {
          _tmpIsAgent = null;
        } else {
          _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
        }
        final String _tmpMessageInfoMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
          _tmpMessageInfoMessageId = null;
        } else {
          _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
        }
        final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
        final String _tmpFeedbackState_s;
        if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
          _tmpFeedbackState_s = null;
        } else {
          _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
        }
        final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
        _item = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  // Pages backwards from an anchor given by its sequence and localSequence, newest first, up to
  // limit items.
  @Override
  public List<ConversationItem> getBeforeSequence(final String sequence, final int localSequence, final int limit) {
    // Selects the rows before the anchor: a smaller sequence, or the same sequence with a smaller
    // localSequence. For anchor ("5", 2) and rows ("4", 9), ("5", 1), ("5", 3), ("6", 0), the
    // result is ("5", 1) then ("4", 9). Rows whose sequence is NULL never qualify.
    final String _sql = "SELECT * FROM conversationitem WHERE sequence < ? OR (sequence = ? AND localSequence < ?) ORDER BY sequence DESC, localSequence DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // A null sequence binds NULL into both slots. Every comparison with NULL is unknown, so the
    // query returns an empty list.
    if (sequence == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sequence);
    }
    // The same sequence is bound a second time because the SQL uses it in two places.
    if (sequence == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, sequence);
    }
    // localSequence only breaks ties within one sequence value.
    _statement.bindLong(3, localSequence);
    // limit applies after the descending sort, so it keeps the rows closest to the anchor.
    _statement.bindLong(4, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpData_s;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData_s = null;
        } else {
          _tmpData_s = _cursor.getString(_cursorIndexOfData);
        }
        final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
        final String _tmpResponseType_s;
        if (_cursor.isNull(_cursorIndexOfResponseType)) {
          _tmpResponseType_s = null;
        } else {
          _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
        }
        final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
        final String _tmpResponseData;
        if (_cursor.isNull(_cursorIndexOfResponseData)) {
          _tmpResponseData = null;
        } else {
          _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        }
        final String _tmpResponseDataMessageId;
        if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
          _tmpResponseDataMessageId = null;
        } else {
          _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        }
        final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpResponseDeliveredStatus_s;
        if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
          _tmpResponseDeliveredStatus_s = null;
        } else {
          _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        }
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
        final String _tmpType_s;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_s = null;
        } else {
          _tmpType_s = _cursor.getString(_cursorIndexOfType);
        }
        final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
        final String _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        if (_cursor.isNull(_cursorIndexOfInputMode)) {
          _tmpInputMode = null;
        } else {
          _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        }
        final Boolean _tmpIsAgent;
        if (_cursor.isNull(_cursorIndexOfIsAgent)) {
          _tmpIsAgent = null;
        } else {
          _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
        }
        final String _tmpMessageInfoMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
          _tmpMessageInfoMessageId = null;
        } else {
          _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
        }
        final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
        final String _tmpFeedbackState_s;
        if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
          _tmpFeedbackState_s = null;
        } else {
          _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
        }
        final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
        _item = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
        _result.add(_item);
      }
      // The list runs away from the anchor, so its order is the reverse of the ascending order
      // that getAll returns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  // Pages forwards from an anchor, oldest first, up to limit items, mirroring getBeforeSequence.
  @Override
  public List<ConversationItem> getAfterSequence(final String sequence, final int localSequence, final int limit) {
    // Selects the rows after the anchor: a larger sequence, or the same one with a larger
    // localSequence. For anchor ("5", 2) and the rows in the getBeforeSequence example, the result
    // is ("5", 3) then ("6", 0). A null sequence again matches nothing.
    final String _sql = "SELECT * FROM conversationitem WHERE sequence > ? OR (sequence = ? AND localSequence > ?) ORDER BY sequence ASC, localSequence ASC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (sequence == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sequence);
    }
    if (sequence == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, sequence);
    }
    // The strict comparisons leave the anchor row itself out, in both paging directions.
    _statement.bindLong(3, localSequence);
    _statement.bindLong(4, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpData_s;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData_s = null;
        } else {
          _tmpData_s = _cursor.getString(_cursorIndexOfData);
        }
        final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
        final String _tmpResponseType_s;
        if (_cursor.isNull(_cursorIndexOfResponseType)) {
          _tmpResponseType_s = null;
        } else {
          _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
        }
        final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
        final String _tmpResponseData;
        if (_cursor.isNull(_cursorIndexOfResponseData)) {
          _tmpResponseData = null;
        } else {
          _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        }
        final String _tmpResponseDataMessageId;
        if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
          _tmpResponseDataMessageId = null;
        } else {
          _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        }
        final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpResponseDeliveredStatus_s;
        if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
          _tmpResponseDeliveredStatus_s = null;
        } else {
          _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        }
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
        final String _tmpType_s;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_s = null;
        } else {
          _tmpType_s = _cursor.getString(_cursorIndexOfType);
        }
        final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
        final String _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        if (_cursor.isNull(_cursorIndexOfInputMode)) {
          _tmpInputMode = null;
        } else {
          _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        }
        final Boolean _tmpIsAgent;
        if (_cursor.isNull(_cursorIndexOfIsAgent)) {
          _tmpIsAgent = null;
        } else {
          _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
        }
        final String _tmpMessageInfoMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
          _tmpMessageInfoMessageId = null;
        } else {
          _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
        }
        final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
        final String _tmpFeedbackState_s;
        if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
          _tmpFeedbackState_s = null;
        } else {
          _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
        }
        final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
        _item = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
        _result.add(_item);
      }
      // Rows nearest the anchor come first, and the list is already in ascending display order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  // Item with the lowest localSequence, or null when the table is empty.
  @Override
  public ConversationItem getOldest() {
    // ORDER BY with no direction sorts ascending, and LIMIT 1 keeps only the oldest row.
    final String _sql = "SELECT * FROM conversationitem ORDER BY localSequence LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
      final ConversationItem _result;
      if (_cursor.moveToFirst()) {
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpData_s;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData_s = null;
        } else {
          _tmpData_s = _cursor.getString(_cursorIndexOfData);
        }
        final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
        final String _tmpResponseType_s;
        if (_cursor.isNull(_cursorIndexOfResponseType)) {
          _tmpResponseType_s = null;
        } else {
          _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
        }
        final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
        final String _tmpResponseData;
        if (_cursor.isNull(_cursorIndexOfResponseData)) {
          _tmpResponseData = null;
        } else {
          _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        }
        final String _tmpResponseDataMessageId;
        if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
          _tmpResponseDataMessageId = null;
        } else {
          _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        }
        final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpResponseDeliveredStatus_s;
        if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
          _tmpResponseDeliveredStatus_s = null;
        } else {
          _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        }
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
        final String _tmpType_s;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_s = null;
        } else {
          _tmpType_s = _cursor.getString(_cursorIndexOfType);
        }
        final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
        final String _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        if (_cursor.isNull(_cursorIndexOfInputMode)) {
          _tmpInputMode = null;
        } else {
          _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        }
        final Boolean _tmpIsAgent;
        if (_cursor.isNull(_cursorIndexOfIsAgent)) {
          _tmpIsAgent = null;
        } else {
          _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
        }
        final String _tmpMessageInfoMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
          _tmpMessageInfoMessageId = null;
        } else {
          _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
        }
        final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
        final String _tmpFeedbackState_s;
        if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
          _tmpFeedbackState_s = null;
        } else {
          _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
        }
        final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
        _result = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  // Returns a list of at most one item: the newest row of type SPECIAL_ANSWER, ANSWER or
  // PARAMETERS whose responseType is STRING or BINARY.
  @Override
  public List<ConversationItem> getAwaitingUserResponse() {
    // Rows with a responseType of NLU or NULL are left out. The query does not look at
    // responseDeliveredStatus; only type, responseType and localSequence decide. The literals must
    // equal the converters' text for these values.
    final String _sql = "SELECT * FROM conversationitem where type IN ('SPECIAL_ANSWER', 'ANSWER','PARAMETERS') AND responseType in ('STRING', 'BINARY') ORDER BY localSequence DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
      final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
      final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
      final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
      final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
      final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
      final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
      // LIMIT 1 makes this list hold zero or one element.
      final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ConversationItem _item;
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        final String _tmpMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageId)) {
          _tmpMessageId = null;
        } else {
          _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        }
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpData_s;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData_s = null;
        } else {
          _tmpData_s = _cursor.getString(_cursorIndexOfData);
        }
        final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
        final String _tmpResponseType_s;
        if (_cursor.isNull(_cursorIndexOfResponseType)) {
          _tmpResponseType_s = null;
        } else {
          _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
        }
        final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
        final String _tmpResponseData;
        if (_cursor.isNull(_cursorIndexOfResponseData)) {
          _tmpResponseData = null;
        } else {
          _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
        }
        final String _tmpResponseDataMessageId;
        if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
          _tmpResponseDataMessageId = null;
        } else {
          _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
        }
        final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpResponseDeliveredStatus_s;
        if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
          _tmpResponseDeliveredStatus_s = null;
        } else {
          _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
        }
        final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
        final String _tmpType_s;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType_s = null;
        } else {
          _tmpType_s = _cursor.getString(_cursorIndexOfType);
        }
        final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
        final String _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        }
        final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
        final String _tmpInputMode;
        if (_cursor.isNull(_cursorIndexOfInputMode)) {
          _tmpInputMode = null;
        } else {
          _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
        }
        final Boolean _tmpIsAgent;
        if (_cursor.isNull(_cursorIndexOfIsAgent)) {
          _tmpIsAgent = null;
        } else {
          _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
        }
        final String _tmpMessageInfoMessageId;
        if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
          _tmpMessageInfoMessageId = null;
        } else {
          _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
        }
        final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
        final String _tmpFeedbackState_s;
        if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
          _tmpFeedbackState_s = null;
        } else {
          _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
        }
        final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
        _item = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  // Watches the items with the given ids, oldest first, as LiveData that refreshes while observed
  // whenever the table changes.
  @Override
  public LiveData<List<ConversationItem>> loadAllByIds(final String[] ids) {
    // The IN list is built on each call with one placeholder per id, so the SQL text depends on
    // how many ids are passed.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM conversationitem WHERE messageId IN (");
    // A null array still gets one placeholder, bound to NULL below, which matches no row. An empty
    // array gets none, and SQLite treats IN () as an empty set, so both cases give an empty list.
    final int _inputSize = ids == null ? 1 : ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY localSequence ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Each id fills its own placeholder in order. Null ids bind NULL and match nothing, and a
      // repeated id returns its row only once.
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The query runs on Room's background executor when the LiveData becomes active, and again
    // after each write to conversationitem, not when this method returns.
    return __db.getInvalidationTracker().createLiveData(new String[] {"conversationitem"}, false, new Callable<List<ConversationItem>>() {
      @Override
      public List<ConversationItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "responseType");
          final int _cursorIndexOfResponseData = CursorUtil.getColumnIndexOrThrow(_cursor, "responseData");
          final int _cursorIndexOfResponseDataMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDataMessageId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfResponseDeliveredStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDeliveredStatus");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
          final int _cursorIndexOfIsLiveAgentItem = CursorUtil.getColumnIndexOrThrow(_cursor, "isLiveAgentItem");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLocalSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "localSequence");
          final int _cursorIndexOfInputMode = CursorUtil.getColumnIndexOrThrow(_cursor, "inputMode");
          final int _cursorIndexOfIsAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "isAgent");
          final int _cursorIndexOfMessageInfoMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageInfoMessageId");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final int _cursorIndexOfFeedbackState = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackState");
          final List<ConversationItem> _result = new ArrayList<ConversationItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationItem _item_1;
            final String _tmpConversationId;
            if (_cursor.isNull(_cursorIndexOfConversationId)) {
              _tmpConversationId = null;
            } else {
              _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }
            final String _tmpMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageId)) {
              _tmpMessageId = null;
            } else {
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
            }
            final String _tmpTaskId;
            if (_cursor.isNull(_cursorIndexOfTaskId)) {
              _tmpTaskId = null;
            } else {
              _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpData_s;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData_s = null;
            } else {
              _tmpData_s = _cursor.getString(_cursorIndexOfData);
            }
            final Map<String, Object> _tmpData = _tmpData_s == null ? null : __converters.convertStringToStringMap(_tmpData_s);
            final String _tmpResponseType_s;
            if (_cursor.isNull(_cursorIndexOfResponseType)) {
              _tmpResponseType_s = null;
            } else {
              _tmpResponseType_s = _cursor.getString(_cursorIndexOfResponseType);
            }
            final ResponseType _tmpResponseType = _tmpResponseType_s == null ? null : __converters.convertStringToResponseType(_tmpResponseType_s);
            final String _tmpResponseData;
            if (_cursor.isNull(_cursorIndexOfResponseData)) {
              _tmpResponseData = null;
            } else {
              _tmpResponseData = _cursor.getString(_cursorIndexOfResponseData);
            }
            final String _tmpResponseDataMessageId;
            if (_cursor.isNull(_cursorIndexOfResponseDataMessageId)) {
              _tmpResponseDataMessageId = null;
            } else {
              _tmpResponseDataMessageId = _cursor.getString(_cursorIndexOfResponseDataMessageId);
            }
            final long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpResponseDeliveredStatus_s;
            if (_cursor.isNull(_cursorIndexOfResponseDeliveredStatus)) {
              _tmpResponseDeliveredStatus_s = null;
            } else {
              _tmpResponseDeliveredStatus_s = _cursor.getString(_cursorIndexOfResponseDeliveredStatus);
            }
            final ResponseDeliveredStatus _tmpResponseDeliveredStatus = _tmpResponseDeliveredStatus_s == null ? null : __converters.convertStringToSyncStatus(_tmpResponseDeliveredStatus_s);
            final String _tmpType_s;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType_s = null;
            } else {
              _tmpType_s = _cursor.getString(_cursorIndexOfType);
            }
            final MessageType _tmpType = _tmpType_s == null ? null : __converters.convertStringToMessageType(_tmpType_s);
            final String _tmpSequence;
            if (_cursor.isNull(_cursorIndexOfSequence)) {
              _tmpSequence = null;
            } else {
              _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
            }
            final boolean _tmpIsLiveAgentItem = _cursor.getInt(_cursorIndexOfIsLiveAgentItem) != 0;
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpLocalSequence = _cursor.getInt(_cursorIndexOfLocalSequence);
            final String _tmpInputMode;
            if (_cursor.isNull(_cursorIndexOfInputMode)) {
              _tmpInputMode = null;
            } else {
              _tmpInputMode = _cursor.getString(_cursorIndexOfInputMode);
            }
            final Boolean _tmpIsAgent;
            if (_cursor.isNull(_cursorIndexOfIsAgent)) {
              _tmpIsAgent = null;
            } else {
              _tmpIsAgent = _cursor.getInt(_cursorIndexOfIsAgent) != 0;
            }
            final String _tmpMessageInfoMessageId;
            if (_cursor.isNull(_cursorIndexOfMessageInfoMessageId)) {
              _tmpMessageInfoMessageId = null;
            } else {
              _tmpMessageInfoMessageId = _cursor.getString(_cursorIndexOfMessageInfoMessageId);
            }
            final boolean _tmpIsHidden = _cursor.getInt(_cursorIndexOfIsHidden) != 0;
            final String _tmpFeedbackState_s;
            if (_cursor.isNull(_cursorIndexOfFeedbackState)) {
              _tmpFeedbackState_s = null;
            } else {
              _tmpFeedbackState_s = _cursor.getString(_cursorIndexOfFeedbackState);
            }
            final FeedbackState _tmpFeedbackState = _tmpFeedbackState_s == null ? null : __converters.convertStringToFeedbackState(_tmpFeedbackState_s);
            _item_1 = new ConversationItem(_tmpConversationId, _tmpMessageId, _tmpTaskId, _tmpSessionId, _tmpData, _tmpResponseType, _tmpResponseData, _tmpResponseDataMessageId, _tmpDate, _tmpResponseDeliveredStatus, _tmpType, _tmpSequence, _tmpIsLiveAgentItem, _tmpAvatarUrl, _tmpName, _tmpLocalSequence, _tmpInputMode, _tmpIsAgent, _tmpMessageInfoMessageId, _tmpIsHidden, _tmpFeedbackState);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives single runs, so it is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending query that returns the given ids that are stored, sorted by sequence and then
  // localSequence; ids with no row are dropped.
  @Override
  public Object getOrder(final List<String> ids, final Continuation<? super List<String>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT messageId FROM conversationitem WHERE messageId IN (");
    // ids must be non-null because its size is read directly. An empty list builds IN () and
    // yields an empty list.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY sequence ASC, localSequence ASC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Tying the query to a cancellation signal lets coroutine cancellation stop it while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // CoroutinesRoom.execute runs the callable off the calling thread, unless a Room transaction
    // is already open, and resumes $completion with the list. The Object return type is how a
    // suspend function looks from Java.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        // Only messageId is selected, so it is read at position 0.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
            _result.add(_item_1);
          }
          // The order follows the query's ORDER BY, not the order of the ids passed in.
          return _result;
        } finally {
          _cursor.close();
          // Released right after its single run, unlike the reusable statements of the Flowable
          // and LiveData reads.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Empty because Converters is constructed directly in this class instead of being supplied to
  // the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
