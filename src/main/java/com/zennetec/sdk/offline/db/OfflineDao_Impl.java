package com.zennetec.sdk.offline.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.attachments.AttachmentEntry;
import app.entities.OfflineAlpFeed;
import app.entities.OfflineItemSection;
import app.entities.OfflineUserClient;
import app.offline2.OfflineRecordAttachment;
import entities.OfflineDocumentEntity;
import io.reactivex.rxjava3.core.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineDao_Impl extends OfflineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflineDocumentEntity> __insertionAdapterOfOfflineDocumentEntity;

  private final EntityInsertionAdapter<OfflineAlpFeed> __insertionAdapterOfOfflineAlpFeed;

  private final EntityInsertionAdapter<OfflineUserClient> __insertionAdapterOfOfflineUserClient;

  private final EntityInsertionAdapter<OfflineItemSection> __insertionAdapterOfOfflineItemSection;

  private final EntityInsertionAdapter<AttachmentEntry> __insertionAdapterOfAttachmentEntry;

  private final EntityInsertionAdapter<OfflineRecordAttachment> __insertionAdapterOfOfflineRecordAttachment;

  private final EntityDeletionOrUpdateAdapter<OfflineAlpFeed> __updateAdapterOfOfflineAlpFeed;

  private final EntityDeletionOrUpdateAdapter<OfflineUserClient> __updateAdapterOfOfflineUserClient;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentJson;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReplacedDocument;

  private final SharedSQLiteStatement __preparedStmtOfCommitDocument;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReplacedAlpFeed;

  private final SharedSQLiteStatement __preparedStmtOfCommitAlpFeed;

  private final SharedSQLiteStatement __preparedStmtOfDeleteReplacedUserClient;

  private final SharedSQLiteStatement __preparedStmtOfCommitUserClient;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAttachment;

  public OfflineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineDocumentEntity = new EntityInsertionAdapter<OfflineDocumentEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `OfflineDocument` (`id`,`documentJson`,`isPending`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final OfflineDocumentEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDocumentJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDocumentJson());
        }
        final int _tmp = entity.isPending() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfOfflineAlpFeed = new EntityInsertionAdapter<OfflineAlpFeed>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `OfflineAlpFeed` (`id`,`feedJson`,`isPending`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final OfflineAlpFeed entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getFeedJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFeedJson());
        }
        final int _tmp = entity.isPending() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfOfflineUserClient = new EntityInsertionAdapter<OfflineUserClient>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `OfflineUserClient` (`id`,`userClientJson`,`isPending`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final OfflineUserClient entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUserClientJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserClientJson());
        }
        final int _tmp = entity.isPending() ? 1 : 0;
        statement.bindLong(3, _tmp);
      }
    };
    this.__insertionAdapterOfOfflineItemSection = new EntityInsertionAdapter<OfflineItemSection>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `ItemSectionFeed` (`id`,`itemSectionFeedJson`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final OfflineItemSection entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getItemSectionFeedJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemSectionFeedJson());
        }
      }
    };
    this.__insertionAdapterOfAttachmentEntry = new EntityInsertionAdapter<AttachmentEntry>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `OfflineAttachment` (`url`,`fileName`,`contentType`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final AttachmentEntry entity) {
        if (entity.getUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUrl());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileName());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContentType());
        }
      }
    };
    this.__insertionAdapterOfOfflineRecordAttachment = new EntityInsertionAdapter<OfflineRecordAttachment>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `OfflineRecordAttachment` (`attachmentId`,`fileName`,`contentType`,`size`,`uploadUrl`,`actionId`,`actionName`,`sysId`,`accountId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final OfflineRecordAttachment entity) {
        if (entity.getAttachmentId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAttachmentId());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFileName());
        }
        if (entity.getContentType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContentType());
        }
        statement.bindLong(4, entity.getSize());
        if (entity.getUploadUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUploadUrl());
        }
        if (entity.getActionId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getActionId());
        }
        if (entity.getActionName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getActionName());
        }
        if (entity.getSysId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSysId());
        }
        if (entity.getAccountId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAccountId());
        }
      }
    };
    this.__updateAdapterOfOfflineAlpFeed = new EntityDeletionOrUpdateAdapter<OfflineAlpFeed>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `OfflineAlpFeed` SET `id` = ?,`feedJson` = ?,`isPending` = ? WHERE `id` = ? AND `isPending` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final OfflineAlpFeed entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getFeedJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getFeedJson());
        }
        final int _tmp = entity.isPending() ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.getId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getId());
        }
        final int _tmp_1 = entity.isPending() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
      }
    };
    this.__updateAdapterOfOfflineUserClient = new EntityDeletionOrUpdateAdapter<OfflineUserClient>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `OfflineUserClient` SET `id` = ?,`userClientJson` = ?,`isPending` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final OfflineUserClient entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getUserClientJson() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserClientJson());
        }
        final int _tmp = entity.isPending() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getId());
      }
    };
    this.__preparedStmtOfUpdateDocumentJson = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OfflineDocument SET documentJson = ? WHERE id = ? AND isPending = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReplacedDocument = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OfflineDocument WHERE id = ? AND isPending = 0 AND EXISTS (SELECT 1 FROM OfflineDocument WHERE id = ? AND isPending = 1)";
        return _query;
      }
    };
    this.__preparedStmtOfCommitDocument = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OfflineDocument SET isPending = 0 WHERE id = ? AND isPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReplacedAlpFeed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OfflineAlpFeed WHERE id = ? AND isPending = 0 AND EXISTS (SELECT 1 FROM OfflineAlpFeed WHERE id = ? AND isPending = 1)";
        return _query;
      }
    };
    this.__preparedStmtOfCommitAlpFeed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OfflineAlpFeed SET isPending = 0 WHERE id = ? AND isPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReplacedUserClient = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OfflineUserClient WHERE isPending = 0 AND EXISTS (SELECT 1 FROM OfflineUserClient WHERE isPending = 1)";
        return _query;
      }
    };
    this.__preparedStmtOfCommitUserClient = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE OfflineUserClient SET isPending = 0 WHERE isPending = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAttachment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM OfflineAttachment WHERE url = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveAttachment(final AttachmentEntry attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttachmentEntry.insert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveRecordAttachments(final List<OfflineRecordAttachment> attachments) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineRecordAttachment.insert(attachments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAttachment(final String url) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAttachment.acquire();
    int _argIndex = 1;
    if (url == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, url);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAttachment.release(_stmt);
    }
  }

  @Override
  public AttachmentEntry getAttachment(final String url) {
    final String _sql = "SELECT * FROM OfflineAttachment WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final AttachmentEntry _result;
      if (_cursor.moveToFirst()) {
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpContentType;
        if (_cursor.isNull(_cursorIndexOfContentType)) {
          _tmpContentType = null;
        } else {
          _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        }
        _result = new AttachmentEntry(_tmpUrl,_tmpFileName,_tmpContentType);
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
  public String getFileName(final String url) {
    final String _sql = "SELECT fileName FROM OfflineAttachment WHERE url = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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
  public Single<List<String>> getAttachmentUrls() {
    final String _sql = "SELECT url FROM OfflineAttachment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public List<String> getAttachmentFileNames() {
    final String _sql = "SELECT fileName FROM OfflineAttachment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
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
  public void insertDocument(final OfflineDocumentEntity document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineDocumentEntity.insert(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAlpFeed(final OfflineAlpFeed feed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineAlpFeed.insert(feed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserClient(final OfflineUserClient userClient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineUserClient.insert(userClient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertItemSection(final OfflineItemSection itemSection) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOfflineItemSection.insert(itemSection);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOfflineAlp(final OfflineAlpFeed feed) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOfflineAlpFeed.handle(feed);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserClient(final OfflineUserClient userClient) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfOfflineUserClient.handle(userClient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDocumentJson(final String id, final String documentJson,
      final boolean pendingSync) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentJson.acquire();
    int _argIndex = 1;
    if (documentJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentJson);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 3;
    final int _tmp = pendingSync ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDocumentJson.release(_stmt);
    }
  }

  @Override
  protected void deleteReplacedDocument(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReplacedDocument.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteReplacedDocument.release(_stmt);
    }
  }

  @Override
  protected void commitDocument(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCommitDocument.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCommitDocument.release(_stmt);
    }
  }

  @Override
  protected void deleteReplacedAlpFeed(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReplacedAlpFeed.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteReplacedAlpFeed.release(_stmt);
    }
  }

  @Override
  protected void commitAlpFeed(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCommitAlpFeed.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCommitAlpFeed.release(_stmt);
    }
  }

  @Override
  protected void deleteReplacedUserClient() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReplacedUserClient.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteReplacedUserClient.release(_stmt);
    }
  }

  @Override
  protected void commitUserClient() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCommitUserClient.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfCommitUserClient.release(_stmt);
    }
  }

  @Override
  public Single<List<String>> getDocumentIds(final boolean pendingSync) {
    final String _sql = "SELECT id FROM OfflineDocument WHERE isPending = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = pendingSync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  protected String getDocumentJsonString(final String id, final boolean pendingSync) {
    final String _sql = "SELECT documentJson FROM OfflineDocument WHERE id = ? AND isPending = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    final int _tmp = pendingSync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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
  public Single<List<OfflineAlpFeed>> getOfflineAlps(final boolean pendingSync) {
    final String _sql = "SELECT * FROM OfflineAlpFeed WHERE isPending = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = pendingSync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return RxRoom.createSingle(new Callable<List<OfflineAlpFeed>>() {
      @Override
      @Nullable
      public List<OfflineAlpFeed> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFeedJson = CursorUtil.getColumnIndexOrThrow(_cursor, "feedJson");
          final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
          final List<OfflineAlpFeed> _result = new ArrayList<OfflineAlpFeed>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineAlpFeed _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFeedJson;
            if (_cursor.isNull(_cursorIndexOfFeedJson)) {
              _tmpFeedJson = null;
            } else {
              _tmpFeedJson = _cursor.getString(_cursorIndexOfFeedJson);
            }
            final boolean _tmpIsPending;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPending);
            _tmpIsPending = _tmp_1 != 0;
            _item = new OfflineAlpFeed(_tmpId,_tmpFeedJson,_tmpIsPending);
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
  public OfflineUserClient getUserClient(final boolean pendingSync) {
    final String _sql = "SELECT * FROM OfflineUserClient WHERE isPending = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = pendingSync ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserClientJson = CursorUtil.getColumnIndexOrThrow(_cursor, "userClientJson");
      final int _cursorIndexOfIsPending = CursorUtil.getColumnIndexOrThrow(_cursor, "isPending");
      final OfflineUserClient _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUserClientJson;
        if (_cursor.isNull(_cursorIndexOfUserClientJson)) {
          _tmpUserClientJson = null;
        } else {
          _tmpUserClientJson = _cursor.getString(_cursorIndexOfUserClientJson);
        }
        final boolean _tmpIsPending;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPending);
        _tmpIsPending = _tmp_1 != 0;
        _result = new OfflineUserClient(_tmpId,_tmpUserClientJson,_tmpIsPending);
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
  public boolean isEmpty() {
    final String _sql = "SELECT NOT EXISTS (SELECT 1 FROM OfflineDocument) AND NOT EXISTS (SELECT 1 FROM OfflineAlpFeed) AND NOT EXISTS (SELECT 1 FROM OfflineUserClient)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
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
}
