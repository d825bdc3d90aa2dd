package dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.offline2.OutboxItemState;
import com.zennetec.sdk.offline.db.WriteBackConverters;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import entities.OfflineWriteBackActionEntity;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.IllegalArgumentException;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineWriteBackActionsDao_Impl extends OfflineWriteBackActionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineWriteBackActionEntity> __insertionAdapterOfOfflineWriteBackActionEntity;

  private final EntityDeletionOrUpdateAdapter<OfflineWriteBackActionEntity> __updateAdapterOfOfflineWriteBackActionEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public OfflineWriteBackActionsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineWriteBackActionEntity = new EntityInsertionAdapter<OfflineWriteBackActionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `OfflineWriteBackActions` (`id`,`body`,`createdDate`,`syncStatus`,`actionName`,`errorMessage`,`paramValueList`,`redirection`,`parameterMetaData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final OfflineWriteBackActionEntity entity) {
        statement.bindLong(1, entity.id);
        final String _tmp = WriteBackConverters.fromBody(entity.body);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final Long _tmp_1 = WriteBackConverters.fromDate(entity.createdDate);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        statement.bindString(4, __OutboxItemState_enumToString(entity.syncStatus));
        if (entity.actionName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.actionName);
        }
        if (entity.errorMessage == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.errorMessage);
        }
        if (entity.paramValueList == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.paramValueList);
        }
        if (entity.redirection == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.redirection);
        }
        if (entity.parameterMetaData == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.parameterMetaData);
        }
      }
    };
    this.__updateAdapterOfOfflineWriteBackActionEntity = new EntityDeletionOrUpdateAdapter<OfflineWriteBackActionEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `OfflineWriteBackActions` SET `id` = ?,`body` = ?,`createdDate` = ?,`syncStatus` = ?,`actionName` = ?,`errorMessage` = ?,`paramValueList` = ?,`redirection` = ?,`parameterMetaData` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final OfflineWriteBackActionEntity entity) {
        statement.bindLong(1, entity.id);
        final String _tmp = WriteBackConverters.fromBody(entity.body);
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final Long _tmp_1 = WriteBackConverters.fromDate(entity.createdDate);
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        statement.bindString(4, __OutboxItemState_enumToString(entity.syncStatus));
        if (entity.actionName == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.actionName);
        }
        if (entity.errorMessage == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.errorMessage);
        }
        if (entity.paramValueList == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.paramValueList);
        }
        if (entity.redirection == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.redirection);
        }
        if (entity.parameterMetaData == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.parameterMetaData);
        }
        statement.bindLong(10, entity.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OfflineWriteBackActions WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OfflineWriteBackActions";
        return _query;
      }
    };
  }

  @Override
  protected long insert(final OfflineWriteBackActionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfOfflineWriteBackActionEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected void updateEntity(final OfflineWriteBackActionEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOfflineWriteBackActionEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  protected OfflineWriteBackActionEntity getById(final long id) {
    final String _sql = "SELECT * FROM OfflineWriteBackActions WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfParamValueList = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValueList");
      final int _cursorIndexOfRedirection = CursorUtil.getColumnIndexOrThrow(_cursor, "redirection");
      final int _cursorIndexOfParameterMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "parameterMetaData");
      final OfflineWriteBackActionEntity _result;
      if (_cursor.moveToFirst()) {
        final PostWriteBackActionBody _tmpBody;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBody);
        }
        _tmpBody = WriteBackConverters.toBody(_tmp);
        final Date _tmpCreatedDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = WriteBackConverters.toDate(_tmp_1);
        final OutboxItemState _tmpSyncStatus;
        _tmpSyncStatus = __OutboxItemState_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
        final String _tmpActionName;
        if (_cursor.isNull(_cursorIndexOfActionName)) {
          _tmpActionName = null;
        } else {
          _tmpActionName = _cursor.getString(_cursorIndexOfActionName);
        }
        _result = new OfflineWriteBackActionEntity(_tmpBody,_tmpCreatedDate,_tmpSyncStatus,_tmpActionName);
        _result.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _result.errorMessage = null;
        } else {
          _result.errorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        if (_cursor.isNull(_cursorIndexOfParamValueList)) {
          _result.paramValueList = null;
        } else {
          _result.paramValueList = _cursor.getString(_cursorIndexOfParamValueList);
        }
        if (_cursor.isNull(_cursorIndexOfRedirection)) {
          _result.redirection = null;
        } else {
          _result.redirection = _cursor.getString(_cursorIndexOfRedirection);
        }
        if (_cursor.isNull(_cursorIndexOfParameterMetaData)) {
          _result.parameterMetaData = null;
        } else {
          _result.parameterMetaData = _cursor.getString(_cursorIndexOfParameterMetaData);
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
  public LiveData<List<OfflineWriteBackActionEntity>> observeAll() {
    final String _sql = "SELECT * FROM OfflineWriteBackActions ORDER BY createdDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"OfflineWriteBackActions"}, false, new Callable<List<OfflineWriteBackActionEntity>>() {
      @Override
      public List<OfflineWriteBackActionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          final int _cursorIndexOfParamValueList = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValueList");
          final int _cursorIndexOfRedirection = CursorUtil.getColumnIndexOrThrow(_cursor, "redirection");
          final int _cursorIndexOfParameterMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "parameterMetaData");
          final List<OfflineWriteBackActionEntity> _result = new ArrayList<OfflineWriteBackActionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineWriteBackActionEntity _item;
            final PostWriteBackActionBody _tmpBody;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBody);
            }
            _tmpBody = WriteBackConverters.toBody(_tmp);
            final Date _tmpCreatedDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = WriteBackConverters.toDate(_tmp_1);
            final OutboxItemState _tmpSyncStatus;
            _tmpSyncStatus = __OutboxItemState_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
            final String _tmpActionName;
            if (_cursor.isNull(_cursorIndexOfActionName)) {
              _tmpActionName = null;
            } else {
              _tmpActionName = _cursor.getString(_cursorIndexOfActionName);
            }
            _item = new OfflineWriteBackActionEntity(_tmpBody,_tmpCreatedDate,_tmpSyncStatus,_tmpActionName);
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _item.errorMessage = null;
            } else {
              _item.errorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            if (_cursor.isNull(_cursorIndexOfParamValueList)) {
              _item.paramValueList = null;
            } else {
              _item.paramValueList = _cursor.getString(_cursorIndexOfParamValueList);
            }
            if (_cursor.isNull(_cursorIndexOfRedirection)) {
              _item.redirection = null;
            } else {
              _item.redirection = _cursor.getString(_cursorIndexOfRedirection);
            }
            if (_cursor.isNull(_cursorIndexOfParameterMetaData)) {
              _item.parameterMetaData = null;
            } else {
              _item.parameterMetaData = _cursor.getString(_cursorIndexOfParameterMetaData);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected List<OfflineWriteBackActionEntity> getByStatus(final OutboxItemState syncStatus) {
    final String _sql = "SELECT * FROM OfflineWriteBackActions WHERE syncStatus = ? ORDER BY createdDate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, __OutboxItemState_enumToString(syncStatus));
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfActionName = CursorUtil.getColumnIndexOrThrow(_cursor, "actionName");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfParamValueList = CursorUtil.getColumnIndexOrThrow(_cursor, "paramValueList");
      final int _cursorIndexOfRedirection = CursorUtil.getColumnIndexOrThrow(_cursor, "redirection");
      final int _cursorIndexOfParameterMetaData = CursorUtil.getColumnIndexOrThrow(_cursor, "parameterMetaData");
      final List<OfflineWriteBackActionEntity> _result = new ArrayList<OfflineWriteBackActionEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OfflineWriteBackActionEntity _item;
        final PostWriteBackActionBody _tmpBody;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfBody);
        }
        _tmpBody = WriteBackConverters.toBody(_tmp);
        final Date _tmpCreatedDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = WriteBackConverters.toDate(_tmp_1);
        final OutboxItemState _tmpSyncStatus;
        _tmpSyncStatus = __OutboxItemState_stringToEnum(_cursor.getString(_cursorIndexOfSyncStatus));
        final String _tmpActionName;
        if (_cursor.isNull(_cursorIndexOfActionName)) {
          _tmpActionName = null;
        } else {
          _tmpActionName = _cursor.getString(_cursorIndexOfActionName);
        }
        _item = new OfflineWriteBackActionEntity(_tmpBody,_tmpCreatedDate,_tmpSyncStatus,_tmpActionName);
        _item.id = _cursor.getLong(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _item.errorMessage = null;
        } else {
          _item.errorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        if (_cursor.isNull(_cursorIndexOfParamValueList)) {
          _item.paramValueList = null;
        } else {
          _item.paramValueList = _cursor.getString(_cursorIndexOfParamValueList);
        }
        if (_cursor.isNull(_cursorIndexOfRedirection)) {
          _item.redirection = null;
        } else {
          _item.redirection = _cursor.getString(_cursorIndexOfRedirection);
        }
        if (_cursor.isNull(_cursorIndexOfParameterMetaData)) {
          _item.parameterMetaData = null;
        } else {
          _item.parameterMetaData = _cursor.getString(_cursorIndexOfParameterMetaData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> observeCount() {
    final String _sql = "SELECT COUNT(*) FROM OfflineWriteBackActions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"OfflineWriteBackActions"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  protected int count() {
    final String _sql = "SELECT COUNT(*) FROM OfflineWriteBackActions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private String __OutboxItemState_enumToString(@NonNull final OutboxItemState _value) {
    switch (_value) {
      case NOT_SYNCED: return "NOT_SYNCED";
      case SYNC_ERROR: return "SYNC_ERROR";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private OutboxItemState __OutboxItemState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NOT_SYNCED": return OutboxItemState.NOT_SYNCED;
      case "SYNC_ERROR": return OutboxItemState.SYNC_ERROR;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
