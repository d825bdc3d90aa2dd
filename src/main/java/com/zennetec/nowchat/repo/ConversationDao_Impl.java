/*
 * Persists Conversation rows in a Room database through five-column statements that are built once
 * in the constructor and reused. Every write method first checks that no suspending transaction is
 * active. It then opens a transaction, runs one adapter and marks success, and ends the
 * transaction in a finally block, so an exception rolls back everything that call wrote. Reads
 * acquire a pooled RoomSQLiteQuery, run it through DBUtil.query, copy each cursor column into a
 * Conversation, then close the cursor and release the query. Status passes through the shared
 * Converters in both directions, and isPartial is stored as 1, 0 or NULL.
 */
package com.zennetec.nowchat.repo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConversationDao_Impl implements ConversationDao {
  /**
   * Shared by all four statement holders; also used for the thread check and for transaction begin
   * and end.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: if a new row clashes with an existing row on a unique key, SQLite deletes
   * the old row and inserts the new one instead of failing.
   */
  private final EntityInsertionAdapter<Conversation> __insertionAdapterOfConversation;

  /**
   * Deletes match on conversationId alone; the other fields of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter<Conversation> __deletionAdapterOfConversation;

  private final EntityDeletionOrUpdateAdapter<Conversation> __updateAdapterOfConversation;

  /**
   * One compiled statement reused across calls; every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Single Converters instance used for status when writing and when reading.
   */
  private final Converters __converters = new Converters();

  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 5 used in bind below.
        return "INSERT OR REPLACE INTO `Conversation` (`conversationId`,`topicName`,`status`,`isPartial`,`deviceTypeString`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // A null field binds SQL NULL rather than throwing.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicName());
        }
        // Status is stored as whatever string the converter returns; a null result is stored as
        // NULL.
        final String _tmp = __converters.convertConversationStatusToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // The three Boolean states map to true 1, false 0 and null NULL; for example isPartial()
        // false reaches bindLong(4, 0).
        final Integer _tmp_1;
        if(value.isPartial() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPartial() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getDeviceTypeString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceTypeString());
        }
      }
    };
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Conversation` WHERE `conversationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // A null id binds NULL, and in SQL "= NULL" is never true, so no row is deleted.
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
      }
    };
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort the statement and throw. There are six
        // placeholders: five SET values, then the WHERE key.
        return "UPDATE OR ABORT `Conversation` SET `conversationId` = ?,`topicName` = ?,`status` = ?,`isPartial` = ?,`deviceTypeString` = ? WHERE `conversationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        if (value.getConversationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConversationId());
        }
        if (value.getTopicName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTopicName());
        }
        final String _tmp = __converters.convertConversationStatusToString(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final Integer _tmp_1;
        if(value.isPartial() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isPartial() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        if (value.getDeviceTypeString() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceTypeString());
        }
        // Index 6 is the WHERE key and holds the same id as index 1, so the row is found by its
        // current id and that id is written back unchanged.
        if (value.getConversationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConversationId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table goes.
        final String _query = "DELETE FROM Conversation";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Conversation... users) {
    // Rejects this blocking call when the thread is inside a coroutine-based (suspending)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction; a failure on any row skips setTransactionSuccessful, so
      // the earlier rows roll back too.
      __insertionAdapterOfConversation.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Conversation user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversation.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Conversation user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected-row count, which is discarded here; deleting a missing id is
      // not an error.
      __deletionAdapterOfConversation.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Conversation... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated by its own id; an element with no matching row changes nothing and
      // does not fail.
      __updateAdapterOfConversation.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Conversation> getAll() {
    final String _sql = "SELECT * FROM Conversation";
    // Pooled query with zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order that SELECT * returns doesn't matter; a
      // missing column throws.
      final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsPartial = CursorUtil.getColumnIndexOrThrow(_cursor, "isPartial");
      final int _cursorIndexOfDeviceTypeString = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceTypeString");
      // Presized to the row count, so adding items never resizes the list.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Conversation _item;
        _item = new Conversation();
        final String _tmpConversationId;
        if (_cursor.isNull(_cursorIndexOfConversationId)) {
          _tmpConversationId = null;
        } else {
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        }
        _item.setConversationId(_tmpConversationId);
        final String _tmpTopicName;
        if (_cursor.isNull(_cursorIndexOfTopicName)) {
          _tmpTopicName = null;
        } else {
          _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
        }
        _item.setTopicName(_tmpTopicName);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        final ConversationStatus _tmpStatus;
        // The converter receives null when the status column is NULL.
        _tmpStatus = __converters.convertStringToConversationStatus(_tmp);
        _item.setStatus(_tmpStatus);
        final Boolean _tmpIsPartial;
        final Integer _tmp_1;
        // NULL gives null, 0 gives false and any other integer gives true; for example a stored 2
        // reads as true.
        if (_cursor.isNull(_cursorIndexOfIsPartial)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPartial);
        }
        if(_tmp_1 == null) {
          _tmpIsPartial = null;
        } else {
          _tmpIsPartial = _tmp_1 != 0;
        }
        _item.setPartial(_tmpIsPartial);
        final String _tmpDeviceTypeString;
        if (_cursor.isNull(_cursorIndexOfDeviceTypeString)) {
          _tmpDeviceTypeString = null;
        } else {
          _tmpDeviceTypeString = _cursor.getString(_cursorIndexOfDeviceTypeString);
        }
        _item.setDeviceTypeString(_tmpDeviceTypeString);
        _result.add(_item);
      }
      // An empty table yields an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to the pool; it must not be used after this.
      _statement.release();
    }
  }

  @Override
  public String getTopicNameForConversation(final String conversationId) {
    // LIMIT 1 stops after the first match.
    final String _sql = "SELECT topicName FROM Conversation where conversationId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the method returns null.
    if (conversationId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null is returned both when no row matches and when topicName is NULL, so callers cannot
      // tell these two cases apart.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertList(List<Conversation> conversations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transactional all-or-nothing behaviour as the varargs insert.
      __insertionAdapterOfConversation.insert(conversations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No converter instances are needed from the database builder; Converters is constructed
   * directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
