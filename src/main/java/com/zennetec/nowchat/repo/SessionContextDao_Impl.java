/*
 * Stores the chat's session context, a single row in the SessionContext table, and reads it back
 * for the abstract SessionContextDao whose Kotlin bodies decide what to do when the row is
 * missing. Writes go through one INSERT OR REPLACE that binds nineteen columns by position, and
 * fields that are not plain text or numbers pass through Converters as strings. The row is read
 * back in three ways: a blocking cursor read, a LiveData that re-runs its query when the table
 * changes, and an RxJava Flowable that emits a list. get and applyUpdate wrap the inherited Kotlin
 * logic in a database transaction, so the read and the write they trigger commit together or not
 * at all.
 */
package com.zennetec.nowchat.repo;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zennetec.nowchat.network.AMBConnectionState;
import com.zennetec.nowchat.network.ChatState;
import com.zennetec.nowchat.network.DynamicTranslationState;
import com.zennetec.nowchat.network.LatencyResponse;
import com.zennetec.nowchat.network.NetworkConnectionState;
import com.zennetec.nowchat.network.SessionContext;
import com.zennetec.nowchat.network.SyncState;
import com.zennetec.nowchat.network.TopButtons;
import io.reactivex.rxjava3.core.Flowable;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionContextDao_Impl extends SessionContextDao {
  // The database that every statement, cursor and transaction in this class runs against; the
  // insertion adapter and the delete statement are built from it in the constructor.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the bind logic that maps a SessionContext onto its
  // placeholders; insert reuses it on every call.
  private final EntityInsertionAdapter<SessionContext> __insertionAdapterOfSessionContext;

  // Shared DELETE statement that is acquired and released around each deleteAll call instead of
  // being compiled again each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // One Converters instance per DAO, used by bind and by all three readers. Every converter call
  // is guarded so that it only ever receives a non-null value.
  private final Converters __converters = new Converters();

  // Builds the insertion adapter and the delete statement once, so each later call only has to
  // bind values and run them.
  public SessionContextDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionContext = new EntityInsertionAdapter<SessionContext>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the placeholder indices: systemTopicConversationId is 1 and
        // latencyResponse is 19, and bind must use these same numbers. Adding a column needs a
        // name here, one more ? and a matching bind index. OR REPLACE makes a write that clashes
        // with a stored row on a uniqueness constraint delete that row and insert the new one, so
        // applyUpdate can write back the row it read.
        return "INSERT OR REPLACE INTO `SessionContext` (`systemTopicConversationId`,`ambState`,`networkConnectionState`,`dynamicTranslationState`,`dynamicTranslationMessage`,`conversationSyncState`,`historySyncState`,`isMediaUploadInProgress`,`currentChatState`,`currentTaskId`,`currentConversationId`,`lastSerialNumber`,`lastReadSerialNumber`,`sessionId`,`liveAgentAvatar`,`topButtons`,`lastUpdated`,`singleton`,`latencyResponse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final SessionContext entity) {
        if (entity.getSystemTopicConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getSystemTopicConversationId());
        }
        // Example: with ambState set to null, _tmp_2 is null and placeholder 2 is bound as NULL
        // without calling the converter. With a non-null state, its string form is bound instead.
        final String _tmp_2 = entity.getAmbState() == null ? null : __converters.convertConnectionStatusStateToString(entity.getAmbState());
        if (_tmp_2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_2);
        }
        // The network, dynamic-translation, sync, chat-state, top-button and latency fields below
        // follow the same convert-then-null-check steps as ambState. Each uses its own converter
        // method, and one SyncState converter serves both sync columns.
        final String _tmp_3 = entity.getNetworkConnectionState() == null ? null : __converters.convertNetworkConnectionStateToString(entity.getNetworkConnectionState());
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_3);
        }
        final String _tmp_4 = entity.getDynamicTranslationState() == null ? null : __converters.convertDynamicTranslationStateToString(entity.getDynamicTranslationState());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
        if (entity.getDynamicTranslationMessage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getDynamicTranslationMessage());
        }
        final String _tmp_6 = entity.getConversationSyncState() == null ? null : __converters.convertSyncStateToString(entity.getConversationSyncState());
        if (_tmp_6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_6);
        }
        final String _tmp_7 = entity.getHistorySyncState() == null ? null : __converters.convertSyncStateToString(entity.getHistorySyncState());
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_7);
        }
        // The flag is stored as an integer, 1 for true and 0 for false. The readers turn it back
        // into a boolean by testing the value against zero, so any non-zero value reads as true.
        final int _tmp_8 = entity.isMediaUploadInProgress() ? 1 : 0;
        stmt.bindLong(8, _tmp_8);
        // The chat state goes through the converter method named convertVendorTopicStateToString.
        // The readers must use its counterpart convertStringToVendorTopicState, or a round trip
        // will not give back the same value.
        final String _tmp_9 = entity.getCurrentChatState() == null ? null : __converters.convertVendorTopicStateToString(entity.getCurrentChatState());
        if (_tmp_9 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_9);
        }
        if (entity.getCurrentTaskId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getCurrentTaskId());
        }
        if (entity.getCurrentConversationId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getCurrentConversationId());
        }
        // A nullable Integer is widened to long for binding. The readers take it back out with
        // getInt, so a stored value reads back as it was written.
        if (entity.getLastSerialNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, entity.getLastSerialNumber());
        }
        if (entity.getLastReadSerialNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, entity.getLastReadSerialNumber());
        }
        if (entity.getSessionId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getSessionId());
        }
        if (entity.getLiveAgentAvatar() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getLiveAgentAvatar());
        }
        final String _tmp_16 = entity.getTopButtons() == null ? null : __converters.convertTopButtonsToString(entity.getTopButtons());
        if (_tmp_16 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_16);
        }
        // lastUpdated and singleton are primitives on the entity, so they are bound directly and
        // can never be NULL in the row.
        stmt.bindLong(17, entity.getLastUpdated());
        stmt.bindLong(18, entity.getSingleton());
        // Last placeholder: 19 matches the final name in the column list of createQuery.
        final String _tmp_19 = entity.getLatencyResponse() == null ? null : __converters.convertLatencyResponseToString(entity.getLatencyResponse());
        if (_tmp_19 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_19);
        }
      }
    };
    // Statement used only by deleteAll. It takes no arguments and clears every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM SessionContext";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction. When it is called from inside get or applyUpdate, this
  // begin nests in their transaction, and the outer call decides whether anything commits.
  // assertNotSuspendingTransaction rejects this blocking call when the thread is inside a
  // coroutine-based Room transaction that it does not own.
  @Override
  public void insert(final SessionContext sessionContext) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter and executes it. If binding or executing throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      __insertionAdapterOfSessionContext.insert(sessionContext);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  // Wraps the inherited get so that reading the row and, when there is none, inserting the initial
  // state commit as one unit. If either step throws, endTransaction runs without success and no
  // initial row is left behind. The getStored and insert calls inside still make their own
  // not-suspending checks.
  @Override
  public SessionContext get() {
    __db.beginTransaction();
    try {
      final SessionContext _result = super.get();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
  // Wraps the inherited read-modify-write in one transaction: get, then block applied to the row
  // it returned, then insert. Example: a block that sets isMediaUploadInProgress to true reads the
  // row, changes that flag and writes the whole row back. Other fields keep the values that were
  // read in the same transaction. If the block throws, nothing is written.
  @Override
  public void applyUpdate(final kotlin.jvm.functions.Function1<? super SessionContext, kotlin.Unit> block) {
    __db.beginTransaction();
    try {
      super.applyUpdate(block);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  // Clears the table. After this, the next get() finds no row and inserts the initial state again,
  // and LiveData observers are given the initial state through the map in getLiveData.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the outer finally.
    // It goes back to the shared slot even when the delete or the commit throws.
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
  // Blocking read of at most one row. Returns null when the table is empty, and the Kotlin get()
  // then falls back to the initial state. The pooled query object is released and the cursor
  // closed in finally, whatever the outcome.
  @Override
  public SessionContext getStored() {
    final String _sql = "SELECT * FROM SessionContext LIMIT 1";
    // Acquires a pooled query object for SQL that takes no arguments, hence the 0. It must be
    // released after use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false asks for no in-memory copy of the cursor, and the null means the query takes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, not assumed. A column missing from the table makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfSystemTopicConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTopicConversationId");
      final int _cursorIndexOfAmbState = CursorUtil.getColumnIndexOrThrow(_cursor, "ambState");
      final int _cursorIndexOfNetworkConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "networkConnectionState");
      final int _cursorIndexOfDynamicTranslationState = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationState");
      final int _cursorIndexOfDynamicTranslationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationMessage");
      final int _cursorIndexOfConversationSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSyncState");
      final int _cursorIndexOfHistorySyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "historySyncState");
      final int _cursorIndexOfIsMediaUploadInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isMediaUploadInProgress");
      final int _cursorIndexOfCurrentChatState = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChatState");
      final int _cursorIndexOfCurrentTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskId");
      final int _cursorIndexOfCurrentConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConversationId");
      final int _cursorIndexOfLastSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSerialNumber");
      final int _cursorIndexOfLastReadSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadSerialNumber");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfLiveAgentAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentAvatar");
      final int _cursorIndexOfTopButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "topButtons");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
      final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
      final int _cursorIndexOfLatencyResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "latencyResponse");
      final SessionContext _result;
      // moveToFirst is false only when the query returned no rows, which leads to the null result
      // below.
      if (_cursor.moveToFirst()) {
        final String _tmpSystemTopicConversationId;
        if (_cursor.isNull(_cursorIndexOfSystemTopicConversationId)) {
          _tmpSystemTopicConversationId = null;
        } else {
          _tmpSystemTopicConversationId = _cursor.getString(_cursorIndexOfSystemTopicConversationId);
        }
        final String _tmpAmbState_s;
        // A NULL string column gives a null field, and the converter is skipped. Every converted
        // field below follows the same rule.
        if (_cursor.isNull(_cursorIndexOfAmbState)) {
          _tmpAmbState_s = null;
        } else {
          _tmpAmbState_s = _cursor.getString(_cursorIndexOfAmbState);
        }
        final AMBConnectionState _tmpAmbState = _tmpAmbState_s == null ? null : __converters.convertStringToConnectionStatusState(_tmpAmbState_s);
        final String _tmpNetworkConnectionState_s;
        if (_cursor.isNull(_cursorIndexOfNetworkConnectionState)) {
          _tmpNetworkConnectionState_s = null;
        } else {
          _tmpNetworkConnectionState_s = _cursor.getString(_cursorIndexOfNetworkConnectionState);
        }
        final NetworkConnectionState _tmpNetworkConnectionState = _tmpNetworkConnectionState_s == null ? null : __converters.convertStringToNetworkConnectionState(_tmpNetworkConnectionState_s);
        final String _tmpDynamicTranslationState_s;
        if (_cursor.isNull(_cursorIndexOfDynamicTranslationState)) {
          _tmpDynamicTranslationState_s = null;
        } else {
          _tmpDynamicTranslationState_s = _cursor.getString(_cursorIndexOfDynamicTranslationState);
        }
        final DynamicTranslationState _tmpDynamicTranslationState = _tmpDynamicTranslationState_s == null ? null : __converters.convertStringToDynamicTranslationState(_tmpDynamicTranslationState_s);
        final String _tmpDynamicTranslationMessage;
        if (_cursor.isNull(_cursorIndexOfDynamicTranslationMessage)) {
          _tmpDynamicTranslationMessage = null;
        } else {
          _tmpDynamicTranslationMessage = _cursor.getString(_cursorIndexOfDynamicTranslationMessage);
        }
        final String _tmpConversationSyncState_s;
        if (_cursor.isNull(_cursorIndexOfConversationSyncState)) {
          _tmpConversationSyncState_s = null;
        } else {
          _tmpConversationSyncState_s = _cursor.getString(_cursorIndexOfConversationSyncState);
        }
        final SyncState _tmpConversationSyncState = _tmpConversationSyncState_s == null ? null : __converters.convertStringToSyncState(_tmpConversationSyncState_s);
        final String _tmpHistorySyncState_s;
        if (_cursor.isNull(_cursorIndexOfHistorySyncState)) {
          _tmpHistorySyncState_s = null;
        } else {
          _tmpHistorySyncState_s = _cursor.getString(_cursorIndexOfHistorySyncState);
        }
        final SyncState _tmpHistorySyncState = _tmpHistorySyncState_s == null ? null : __converters.convertStringToSyncState(_tmpHistorySyncState_s);
        // This column is read as an int with no NULL check. Only a non-zero value becomes true.
        final boolean _tmpIsMediaUploadInProgress = _cursor.getInt(_cursorIndexOfIsMediaUploadInProgress) != 0;
        final String _tmpCurrentChatState_s;
        if (_cursor.isNull(_cursorIndexOfCurrentChatState)) {
          _tmpCurrentChatState_s = null;
        } else {
          _tmpCurrentChatState_s = _cursor.getString(_cursorIndexOfCurrentChatState);
        }
        final ChatState _tmpCurrentChatState = _tmpCurrentChatState_s == null ? null : __converters.convertStringToVendorTopicState(_tmpCurrentChatState_s);
        final String _tmpCurrentTaskId;
        if (_cursor.isNull(_cursorIndexOfCurrentTaskId)) {
          _tmpCurrentTaskId = null;
        } else {
          _tmpCurrentTaskId = _cursor.getString(_cursorIndexOfCurrentTaskId);
        }
        final String _tmpCurrentConversationId;
        if (_cursor.isNull(_cursorIndexOfCurrentConversationId)) {
          _tmpCurrentConversationId = null;
        } else {
          _tmpCurrentConversationId = _cursor.getString(_cursorIndexOfCurrentConversationId);
        }
        // Serial numbers are nullable, so a NULL column becomes a null Integer rather than 0.
        final Integer _tmpLastSerialNumber;
        if (_cursor.isNull(_cursorIndexOfLastSerialNumber)) {
          _tmpLastSerialNumber = null;
        } else {
          _tmpLastSerialNumber = _cursor.getInt(_cursorIndexOfLastSerialNumber);
        }
        final Integer _tmpLastReadSerialNumber;
        if (_cursor.isNull(_cursorIndexOfLastReadSerialNumber)) {
          _tmpLastReadSerialNumber = null;
        } else {
          _tmpLastReadSerialNumber = _cursor.getInt(_cursorIndexOfLastReadSerialNumber);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpLiveAgentAvatar;
        if (_cursor.isNull(_cursorIndexOfLiveAgentAvatar)) {
          _tmpLiveAgentAvatar = null;
        } else {
          _tmpLiveAgentAvatar = _cursor.getString(_cursorIndexOfLiveAgentAvatar);
        }
        final String _tmpTopButtons_s;
        if (_cursor.isNull(_cursorIndexOfTopButtons)) {
          _tmpTopButtons_s = null;
        } else {
          _tmpTopButtons_s = _cursor.getString(_cursorIndexOfTopButtons);
        }
        final TopButtons _tmpTopButtons = _tmpTopButtons_s == null ? null : __converters.convertStringToTopButtons(_tmpTopButtons_s);
        // lastUpdated and singleton are read as primitives with no NULL check, matching how bind
        // always writes them.
        final long _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
        final int _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
        final String _tmpLatencyResponse_s;
        if (_cursor.isNull(_cursorIndexOfLatencyResponse)) {
          _tmpLatencyResponse_s = null;
        } else {
          _tmpLatencyResponse_s = _cursor.getString(_cursorIndexOfLatencyResponse);
        }
        final LatencyResponse _tmpLatencyResponse = _tmpLatencyResponse_s == null ? null : __converters.convertStringToLatencyResponse(_tmpLatencyResponse_s);
        // Arguments are passed by position. Their order must match the parameter order of the
        // SessionContext constructor, or values land in the wrong fields without any error, since
        // several of them share a type.
        _result = new SessionContext(_tmpSystemTopicConversationId, _tmpAmbState, _tmpNetworkConnectionState, _tmpDynamicTranslationState, _tmpDynamicTranslationMessage, _tmpConversationSyncState, _tmpHistorySyncState, _tmpIsMediaUploadInProgress, _tmpCurrentChatState, _tmpCurrentTaskId, _tmpCurrentConversationId, _tmpLastSerialNumber, _tmpLastReadSerialNumber, _tmpSessionId, _tmpLiveAgentAvatar, _tmpTopButtons, _tmpLastUpdated, _tmpSingleton, _tmpLatencyResponse);
      } else {
        // No row: the null goes back to the caller, and the Kotlin get() then falls back to the
        // initial state.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  // Returns a LiveData that runs the query on Room's query executor while it is observed, and
  // again each time the SessionContext table is invalidated by a write. The false means the query
  // is not wrapped in a transaction. One pooled query object is acquired here and reused for every
  // re-run.
  @Override
  public LiveData<SessionContext> getStoredLiveData() {
    final String _sql = "SELECT * FROM SessionContext LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to the SessionContext table, listed in this array, cause a re-query. Writes to
    // other tables never refresh this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[] {"SessionContext"}, false, new Callable<SessionContext>() {
      @Override
      public SessionContext call() throws Exception {
        // Each run opens and closes its own cursor, while _statement stays open across runs until
        // finalize releases it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSystemTopicConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTopicConversationId");
          final int _cursorIndexOfAmbState = CursorUtil.getColumnIndexOrThrow(_cursor, "ambState");
          final int _cursorIndexOfNetworkConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "networkConnectionState");
          final int _cursorIndexOfDynamicTranslationState = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationState");
          final int _cursorIndexOfDynamicTranslationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationMessage");
          final int _cursorIndexOfConversationSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSyncState");
          final int _cursorIndexOfHistorySyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "historySyncState");
          final int _cursorIndexOfIsMediaUploadInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isMediaUploadInProgress");
          final int _cursorIndexOfCurrentChatState = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChatState");
          final int _cursorIndexOfCurrentTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskId");
          final int _cursorIndexOfCurrentConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConversationId");
          final int _cursorIndexOfLastSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSerialNumber");
          final int _cursorIndexOfLastReadSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadSerialNumber");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfLiveAgentAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentAvatar");
          final int _cursorIndexOfTopButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "topButtons");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
          final int _cursorIndexOfLatencyResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "latencyResponse");
          final SessionContext _result;
          // Same row mapping as getStored, done once per invalidation. A change to the column set
          // has to be made in all three readers and in bind.
          if (_cursor.moveToFirst()) {
            final String _tmpSystemTopicConversationId;
            if (_cursor.isNull(_cursorIndexOfSystemTopicConversationId)) {
              _tmpSystemTopicConversationId = null;
            } else {
              _tmpSystemTopicConversationId = _cursor.getString(_cursorIndexOfSystemTopicConversationId);
            }
            final String _tmpAmbState_s;
            if (_cursor.isNull(_cursorIndexOfAmbState)) {
              _tmpAmbState_s = null;
            } else {
              _tmpAmbState_s = _cursor.getString(_cursorIndexOfAmbState);
            }
            final AMBConnectionState _tmpAmbState = _tmpAmbState_s == null ? null : __converters.convertStringToConnectionStatusState(_tmpAmbState_s);
            final String _tmpNetworkConnectionState_s;
            if (_cursor.isNull(_cursorIndexOfNetworkConnectionState)) {
              _tmpNetworkConnectionState_s = null;
            } else {
              _tmpNetworkConnectionState_s = _cursor.getString(_cursorIndexOfNetworkConnectionState);
            }
            final NetworkConnectionState _tmpNetworkConnectionState = _tmpNetworkConnectionState_s == null ? null : __converters.convertStringToNetworkConnectionState(_tmpNetworkConnectionState_s);
            final String _tmpDynamicTranslationState_s;
            if (_cursor.isNull(_cursorIndexOfDynamicTranslationState)) {
              _tmpDynamicTranslationState_s = null;
            } else {
              _tmpDynamicTranslationState_s = _cursor.getString(_cursorIndexOfDynamicTranslationState);
            }
            final DynamicTranslationState _tmpDynamicTranslationState = _tmpDynamicTranslationState_s == null ? null : __converters.convertStringToDynamicTranslationState(_tmpDynamicTranslationState_s);
            final String _tmpDynamicTranslationMessage;
            if (_cursor.isNull(_cursorIndexOfDynamicTranslationMessage)) {
              _tmpDynamicTranslationMessage = null;
            } else {
              _tmpDynamicTranslationMessage = _cursor.getString(_cursorIndexOfDynamicTranslationMessage);
            }
            final String _tmpConversationSyncState_s;
            if (_cursor.isNull(_cursorIndexOfConversationSyncState)) {
              _tmpConversationSyncState_s = null;
            } else {
              _tmpConversationSyncState_s = _cursor.getString(_cursorIndexOfConversationSyncState);
            }
            final SyncState _tmpConversationSyncState = _tmpConversationSyncState_s == null ? null : __converters.convertStringToSyncState(_tmpConversationSyncState_s);
            final String _tmpHistorySyncState_s;
            if (_cursor.isNull(_cursorIndexOfHistorySyncState)) {
              _tmpHistorySyncState_s = null;
            } else {
              _tmpHistorySyncState_s = _cursor.getString(_cursorIndexOfHistorySyncState);
            }
            final SyncState _tmpHistorySyncState = _tmpHistorySyncState_s == null ? null : __converters.convertStringToSyncState(_tmpHistorySyncState_s);
            final boolean _tmpIsMediaUploadInProgress = _cursor.getInt(_cursorIndexOfIsMediaUploadInProgress) != 0;
            final String _tmpCurrentChatState_s;
            if (_cursor.isNull(_cursorIndexOfCurrentChatState)) {
              _tmpCurrentChatState_s = null;
            } else {
              _tmpCurrentChatState_s = _cursor.getString(_cursorIndexOfCurrentChatState);
            }
            final ChatState _tmpCurrentChatState = _tmpCurrentChatState_s == null ? null : __converters.convertStringToVendorTopicState(_tmpCurrentChatState_s);
            final String _tmpCurrentTaskId;
            if (_cursor.isNull(_cursorIndexOfCurrentTaskId)) {
              _tmpCurrentTaskId = null;
            } else {
              _tmpCurrentTaskId = _cursor.getString(_cursorIndexOfCurrentTaskId);
            }
            final String _tmpCurrentConversationId;
            if (_cursor.isNull(_cursorIndexOfCurrentConversationId)) {
              _tmpCurrentConversationId = null;
            } else {
              _tmpCurrentConversationId = _cursor.getString(_cursorIndexOfCurrentConversationId);
            }
            final Integer _tmpLastSerialNumber;
            if (_cursor.isNull(_cursorIndexOfLastSerialNumber)) {
              _tmpLastSerialNumber = null;
            } else {
              _tmpLastSerialNumber = _cursor.getInt(_cursorIndexOfLastSerialNumber);
            }
            final Integer _tmpLastReadSerialNumber;
            if (_cursor.isNull(_cursorIndexOfLastReadSerialNumber)) {
              _tmpLastReadSerialNumber = null;
            } else {
              _tmpLastReadSerialNumber = _cursor.getInt(_cursorIndexOfLastReadSerialNumber);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpLiveAgentAvatar;
            if (_cursor.isNull(_cursorIndexOfLiveAgentAvatar)) {
              _tmpLiveAgentAvatar = null;
            } else {
              _tmpLiveAgentAvatar = _cursor.getString(_cursorIndexOfLiveAgentAvatar);
            }
            final String _tmpTopButtons_s;
            if (_cursor.isNull(_cursorIndexOfTopButtons)) {
              _tmpTopButtons_s = null;
            } else {
              _tmpTopButtons_s = _cursor.getString(_cursorIndexOfTopButtons);
            }
            final TopButtons _tmpTopButtons = _tmpTopButtons_s == null ? null : __converters.convertStringToTopButtons(_tmpTopButtons_s);
            final long _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
            final String _tmpLatencyResponse_s;
            if (_cursor.isNull(_cursorIndexOfLatencyResponse)) {
              _tmpLatencyResponse_s = null;
            } else {
              _tmpLatencyResponse_s = _cursor.getString(_cursorIndexOfLatencyResponse);
            }
            final LatencyResponse _tmpLatencyResponse = _tmpLatencyResponse_s == null ? null : __converters.convertStringToLatencyResponse(_tmpLatencyResponse_s);
            _result = new SessionContext(_tmpSystemTopicConversationId, _tmpAmbState, _tmpNetworkConnectionState, _tmpDynamicTranslationState, _tmpDynamicTranslationMessage, _tmpConversationSyncState, _tmpHistorySyncState, _tmpIsMediaUploadInProgress, _tmpCurrentChatState, _tmpCurrentTaskId, _tmpCurrentConversationId, _tmpLastSerialNumber, _tmpLastReadSerialNumber, _tmpSessionId, _tmpLiveAgentAvatar, _tmpTopButtons, _tmpLastUpdated, _tmpSingleton, _tmpLatencyResponse);
          } else {
            // An empty table yields a null value on the LiveData. getLiveData in the Kotlin class
            // replaces it with the initial state before observers see it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query object is released only when this callable is garbage-collected, because
      // the LiveData may run the query any number of times while it lives.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flowable that queries on subscription and again after each invalidation of
  // SessionContext, with no surrounding transaction. It emits a list because RxJava 3 streams
  // cannot carry null, so an empty table arrives as an empty list. getSessionContextFlowable then
  // calls get(), which inserts the initial state.
  @Override
  public Flowable<List<SessionContext>> getStoredFlowable() {
    final String _sql = "SELECT * FROM SessionContext LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array scopes re-queries to SessionContext, as in the LiveData reader.
    return RxRoom.createFlowable(__db, false, new String[] {"SessionContext"}, new Callable<List<SessionContext>>() {
      @Override
      public List<SessionContext> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSystemTopicConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "systemTopicConversationId");
          final int _cursorIndexOfAmbState = CursorUtil.getColumnIndexOrThrow(_cursor, "ambState");
          final int _cursorIndexOfNetworkConnectionState = CursorUtil.getColumnIndexOrThrow(_cursor, "networkConnectionState");
          final int _cursorIndexOfDynamicTranslationState = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationState");
          final int _cursorIndexOfDynamicTranslationMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "dynamicTranslationMessage");
          final int _cursorIndexOfConversationSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSyncState");
          final int _cursorIndexOfHistorySyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "historySyncState");
          final int _cursorIndexOfIsMediaUploadInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "isMediaUploadInProgress");
          final int _cursorIndexOfCurrentChatState = CursorUtil.getColumnIndexOrThrow(_cursor, "currentChatState");
          final int _cursorIndexOfCurrentTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskId");
          final int _cursorIndexOfCurrentConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentConversationId");
          final int _cursorIndexOfLastSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSerialNumber");
          final int _cursorIndexOfLastReadSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReadSerialNumber");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfLiveAgentAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "liveAgentAvatar");
          final int _cursorIndexOfTopButtons = CursorUtil.getColumnIndexOrThrow(_cursor, "topButtons");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
          final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
          final int _cursorIndexOfLatencyResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "latencyResponse");
          // The list is sized from the cursor's row count, which LIMIT 1 caps at one, so the
          // caller's firstOrNull is taking the only possible element.
          final List<SessionContext> _result = new ArrayList<SessionContext>(_cursor.getCount());
          // Unlike the single-row readers, this one walks the cursor with moveToNext. An empty
          // result skips the loop and returns the empty list.
          while (_cursor.moveToNext()) {
            final SessionContext _item;
            final String _tmpSystemTopicConversationId;
            if (_cursor.isNull(_cursorIndexOfSystemTopicConversationId)) {
              _tmpSystemTopicConversationId = null;
            } else {
              _tmpSystemTopicConversationId = _cursor.getString(_cursorIndexOfSystemTopicConversationId);
            }
            final String _tmpAmbState_s;
            if (_cursor.isNull(_cursorIndexOfAmbState)) {
              _tmpAmbState_s = null;
            } else {
              _tmpAmbState_s = _cursor.getString(_cursorIndexOfAmbState);
            }
            final AMBConnectionState _tmpAmbState = _tmpAmbState_s == null ? null : __converters.convertStringToConnectionStatusState(_tmpAmbState_s);
            final String _tmpNetworkConnectionState_s;
            if (_cursor.isNull(_cursorIndexOfNetworkConnectionState)) {
              _tmpNetworkConnectionState_s = null;
            } else {
              _tmpNetworkConnectionState_s = _cursor.getString(_cursorIndexOfNetworkConnectionState);
            }
            final NetworkConnectionState _tmpNetworkConnectionState = _tmpNetworkConnectionState_s == null ? null : __converters.convertStringToNetworkConnectionState(_tmpNetworkConnectionState_s);
            final String _tmpDynamicTranslationState_s;
            if (_cursor.isNull(_cursorIndexOfDynamicTranslationState)) {
              _tmpDynamicTranslationState_s = null;
            } else {
              _tmpDynamicTranslationState_s = _cursor.getString(_cursorIndexOfDynamicTranslationState);
            }
            final DynamicTranslationState _tmpDynamicTranslationState = _tmpDynamicTranslationState_s == null ? null : __converters.convertStringToDynamicTranslationState(_tmpDynamicTranslationState_s);
            final String _tmpDynamicTranslationMessage;
            if (_cursor.isNull(_cursorIndexOfDynamicTranslationMessage)) {
              _tmpDynamicTranslationMessage = null;
            } else {
              _tmpDynamicTranslationMessage = _cursor.getString(_cursorIndexOfDynamicTranslationMessage);
            }
            final String _tmpConversationSyncState_s;
            if (_cursor.isNull(_cursorIndexOfConversationSyncState)) {
              _tmpConversationSyncState_s = null;
            } else {
              _tmpConversationSyncState_s = _cursor.getString(_cursorIndexOfConversationSyncState);
            }
            final SyncState _tmpConversationSyncState = _tmpConversationSyncState_s == null ? null : __converters.convertStringToSyncState(_tmpConversationSyncState_s);
            final String _tmpHistorySyncState_s;
            if (_cursor.isNull(_cursorIndexOfHistorySyncState)) {
              _tmpHistorySyncState_s = null;
            } else {
              _tmpHistorySyncState_s = _cursor.getString(_cursorIndexOfHistorySyncState);
            }
            final SyncState _tmpHistorySyncState = _tmpHistorySyncState_s == null ? null : __converters.convertStringToSyncState(_tmpHistorySyncState_s);
            final boolean _tmpIsMediaUploadInProgress = _cursor.getInt(_cursorIndexOfIsMediaUploadInProgress) != 0;
            final String _tmpCurrentChatState_s;
            if (_cursor.isNull(_cursorIndexOfCurrentChatState)) {
              _tmpCurrentChatState_s = null;
            } else {
              _tmpCurrentChatState_s = _cursor.getString(_cursorIndexOfCurrentChatState);
            }
            final ChatState _tmpCurrentChatState = _tmpCurrentChatState_s == null ? null : __converters.convertStringToVendorTopicState(_tmpCurrentChatState_s);
            final String _tmpCurrentTaskId;
            if (_cursor.isNull(_cursorIndexOfCurrentTaskId)) {
              _tmpCurrentTaskId = null;
            } else {
              _tmpCurrentTaskId = _cursor.getString(_cursorIndexOfCurrentTaskId);
            }
            final String _tmpCurrentConversationId;
            if (_cursor.isNull(_cursorIndexOfCurrentConversationId)) {
              _tmpCurrentConversationId = null;
            } else {
              _tmpCurrentConversationId = _cursor.getString(_cursorIndexOfCurrentConversationId);
            }
            final Integer _tmpLastSerialNumber;
            if (_cursor.isNull(_cursorIndexOfLastSerialNumber)) {
              _tmpLastSerialNumber = null;
            } else {
              _tmpLastSerialNumber = _cursor.getInt(_cursorIndexOfLastSerialNumber);
            }
            final Integer _tmpLastReadSerialNumber;
            if (_cursor.isNull(_cursorIndexOfLastReadSerialNumber)) {
              _tmpLastReadSerialNumber = null;
            } else {
              _tmpLastReadSerialNumber = _cursor.getInt(_cursorIndexOfLastReadSerialNumber);
            }
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpLiveAgentAvatar;
            if (_cursor.isNull(_cursorIndexOfLiveAgentAvatar)) {
              _tmpLiveAgentAvatar = null;
            } else {
              _tmpLiveAgentAvatar = _cursor.getString(_cursorIndexOfLiveAgentAvatar);
            }
            final String _tmpTopButtons_s;
            if (_cursor.isNull(_cursorIndexOfTopButtons)) {
              _tmpTopButtons_s = null;
            } else {
              _tmpTopButtons_s = _cursor.getString(_cursorIndexOfTopButtons);
            }
            final TopButtons _tmpTopButtons = _tmpTopButtons_s == null ? null : __converters.convertStringToTopButtons(_tmpTopButtons_s);
            final long _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final int _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
            final String _tmpLatencyResponse_s;
            if (_cursor.isNull(_cursorIndexOfLatencyResponse)) {
              _tmpLatencyResponse_s = null;
            } else {
              _tmpLatencyResponse_s = _cursor.getString(_cursorIndexOfLatencyResponse);
            }
            final LatencyResponse _tmpLatencyResponse = _tmpLatencyResponse_s == null ? null : __converters.convertStringToLatencyResponse(_tmpLatencyResponse_s);
            // Same positional constructor call as in the other readers, so it has to follow the
            // same parameter order.
            _item = new SessionContext(_tmpSystemTopicConversationId, _tmpAmbState, _tmpNetworkConnectionState, _tmpDynamicTranslationState, _tmpDynamicTranslationMessage, _tmpConversationSyncState, _tmpHistorySyncState, _tmpIsMediaUploadInProgress, _tmpCurrentChatState, _tmpCurrentTaskId, _tmpCurrentConversationId, _tmpLastSerialNumber, _tmpLastReadSerialNumber, _tmpSessionId, _tmpLiveAgentAvatar, _tmpTopButtons, _tmpLastUpdated, _tmpSingleton, _tmpLatencyResponse);
            _result.add(_item);
          }
          // Returns a list that is empty or has one element. The cursor is closed in finally on
          // every path, including when mapping throws.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As with the LiveData reader, the query object lives as long as this callable and is
      // released only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
  // Reports no converters that have to be supplied from outside, because Converters is created
  // directly in the field initializer of this class.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
