/*
 * Runs NotificationDao's four operations on the Room database. Each write runs in its own
 * transaction. insert binds entity fields through an insertion adapter and AppTypeConverter,
 * delete and clear acquire and release shared compiled statements around each call, and getAll
 * maps cursor rows back through the same converter. The converter is fetched lazily from the
 * database on first use.
 */
package com.zennetec.mobilesky.database.app;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zennetec.sdk.rest.models.notifications.PushNotificationWrapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Room implementation of NotificationDao on the Notification table. An insert replaces the row
 * under the same request id.
 */
public final class NotificationDao_Impl implements NotificationDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO; it compiles the INSERT OR REPLACE statement and reuses it for every
   * insert.
   */
  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  /**
   * Null until __appTypeConverter() first runs; every read goes through that method.
   */
  private AppTypeConverter __appTypeConverter;

  /**
   * A SharedSQLiteStatement hands out its one compiled statement, or a fresh one while that is in
   * use, so concurrent calls never share bindings.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Notification` (`mobileRequestId`,`sentOn`,`isRead`,`pushNotification`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, NotificationEntity entity) {
        // Indexes are 1-based and follow the column order in createQuery.
        statement.bindString(1, entity.getMobileRequestId());
        // The Date becomes epoch milliseconds: a Date 1000 ms after the epoch is stored as 1000.
        statement.bindLong(2, __appTypeConverter().fromDate(entity.getSentOn()));
        // SQLite has no boolean type, so isRead is stored as 1 or 0.
        statement.bindLong(3, entity.isRead() ? 1 : 0);
        // The whole notification is stored as the JSON text that Gson writes.
        statement.bindString(4, __appTypeConverter().fromNotification(entity.getPushNotification()));
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Notification WHERE mobileRequestId = ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM Notification";
      }
    };
  }

  @Override
  public void insert(final NotificationEntity notification) {
    // Throws when called inside a suspending transaction, which this blocking call can't join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationEntity.insert(notification);
      // Without this mark endTransaction rolls the insert back, as happens when bind throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String mobileRequestId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding; the outer finally releases it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, mobileRequestId);
    try {
      __db.beginTransaction();
      try {
        // An id with no row changes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<NotificationEntity> getAll() {
    final String _sql = "SELECT * FROM Notification";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as SQLite returns it, without first being copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping holds for any column order SELECT * returns; a
      // missing column throws here.
      final int _cursorIndexOfMobileRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileRequestId");
      final int _cursorIndexOfSentOn = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOn");
      final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
      final int _cursorIndexOfPushNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "pushNotification");
      // Sized by the row count; an empty table gives an empty list, not null.
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpMobileRequestId = _cursor.getString(_cursorIndexOfMobileRequestId);
        final Date _tmpSentOn = __appTypeConverter().toDate(_cursor.getLong(_cursorIndexOfSentOn));
        // Any nonzero value reads as true, matching the 1 or 0 that bind writes.
        final boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
        // Gson parses the stored JSON back, and text it can't parse throws here, ending the whole
        // read.
        final PushNotificationWrapper _tmpPushNotification = __appTypeConverter().toNotification(_cursor.getString(_cursorIndexOfPushNotification));
        _result.add(new NotificationEntity(_tmpMobileRequestId, _tmpSentOn, _tmpIsRead, _tmpPushNotification));
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query object to RoomSQLiteQuery's shared pool for reuse.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // AppDatabase_Impl.getRequiredTypeConverters reports this list to Room.
    return Arrays.<Class<?>>asList(AppTypeConverter.class);
  }

  /**
   * Synchronized so that two threads fetching at once store a single converter, which
   * getTypeConverter takes from the instances given to the Room builder.
   */
  private synchronized AppTypeConverter __appTypeConverter() {
    if (__appTypeConverter == null) {
      __appTypeConverter = __db.getTypeConverter(AppTypeConverter.class);
    }
    return __appTypeConverter;
  }
}
