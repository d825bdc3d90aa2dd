/*
 * Implements BrandingSettingsDao on a RoomDatabase. The constructor prepares an insertion adapter
 * and a shared DELETE statement, and insert and deleteAll each run these inside their own
 * transaction. get runs a one-row SELECT, maps columns by name into a BrandingSettings, and
 * returns null when no row exists. Each method first calls assertNotSuspendingTransaction, so
 * calling it from inside a suspending Room transaction fails.
 */
package com.zennetec.nowchat.repo;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zennetec.nowchat.network.BrandingSettings;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BrandingSettingsDao_Impl implements BrandingSettingsDao {
  private final RoomDatabase __db;

  // Turns a BrandingSettings into an INSERT OR REPLACE row; it is built once and reused for every
  // insert.
  private final EntityInsertionAdapter<BrandingSettings> __insertionAdapterOfBrandingSettings;

  // One compiled DELETE statement is shared across calls, so acquire and release must be paired
  // for it to be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BrandingSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrandingSettings = new EntityInsertionAdapter<BrandingSettings>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the placeholder order that bind follows: singleton is 1 and vaLogo
        // is 10. OR REPLACE matches the REPLACE conflict rule declared on insert.
        return "INSERT OR REPLACE INTO `BrandingSettings` (`singleton`,`supportHoursLabel`,`supportHours`,`supportPhoneLabel`,`supportPhone`,`supportEmail`,`supportEmailLabel`,`headerLabel`,`subHeaderLabel`,`vaLogo`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final BrandingSettings entity) {
        // singleton is always bound as a long. It is the primary key, so two inserts with the same
        // value leave one row.
        stmt.bindLong(1, entity.getSingleton());
        // Each nullable field takes one of two branches: a null value is stored as SQL NULL with
        // bindNull, and any other value is stored with bindString at the same index.
        if (entity.getSupportHoursLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getSupportHoursLabel());
        }
        if (entity.getSupportHours() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getSupportHours());
        }
        if (entity.getSupportPhoneLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getSupportPhoneLabel());
        }
        if (entity.getSupportPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getSupportPhone());
        }
        if (entity.getSupportEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSupportEmail());
        }
        if (entity.getSupportEmailLabel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getSupportEmailLabel());
        }
        if (entity.getHeaderLabel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getHeaderLabel());
        }
        if (entity.getSubHeaderLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.getSubHeaderLabel());
        }
        if (entity.getVaLogo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, entity.getVaLogo());
        }
      }
    };
    // The DELETE has no WHERE clause, so it removes every row, including the singleton row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM BrandingSettings";
        return _query;
      }
    };
  }

  @Override
  public void insert(final BrandingSettings brandingSettings) {
    // The single-row insert is still wrapped in a transaction. If the insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBrandingSettings.insert(brandingSettings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder here and handed back in the outer finally,
    // even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of deleted rows, which is dropped because
        // deleteAll returns nothing.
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
  public BrandingSettings get() {
    final String _sql = "SELECT * FROM BrandingSettings LIMIT 1";
    // The query has no bind arguments, so the pooled statement is acquired with a count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order produced by SELECT * does not matter. A
      // missing column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfSingleton = CursorUtil.getColumnIndexOrThrow(_cursor, "singleton");
      final int _cursorIndexOfSupportHoursLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHoursLabel");
      final int _cursorIndexOfSupportHours = CursorUtil.getColumnIndexOrThrow(_cursor, "supportHours");
      final int _cursorIndexOfSupportPhoneLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhoneLabel");
      final int _cursorIndexOfSupportPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "supportPhone");
      final int _cursorIndexOfSupportEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmail");
      final int _cursorIndexOfSupportEmailLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "supportEmailLabel");
      final int _cursorIndexOfHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "headerLabel");
      final int _cursorIndexOfSubHeaderLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "subHeaderLabel");
      final int _cursorIndexOfVaLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "vaLogo");
      final BrandingSettings _result;
      // moveToFirst is false on an empty table, which gives the null result. With LIMIT 1, at most
      // one row is ever read.
      if (_cursor.moveToFirst()) {
        // singleton is read with getInt and no null check because the column is declared NOT NULL.
        final int _tmpSingleton = _cursor.getInt(_cursorIndexOfSingleton);
        final String _tmpSupportHoursLabel;
        // Each text column is checked with isNull before getString, so a stored NULL maps to a
        // null property.
        if (_cursor.isNull(_cursorIndexOfSupportHoursLabel)) {
          _tmpSupportHoursLabel = null;
        } else {
          _tmpSupportHoursLabel = _cursor.getString(_cursorIndexOfSupportHoursLabel);
        }
        final String _tmpSupportHours;
        if (_cursor.isNull(_cursorIndexOfSupportHours)) {
          _tmpSupportHours = null;
        } else {
          _tmpSupportHours = _cursor.getString(_cursorIndexOfSupportHours);
        }
        final String _tmpSupportPhoneLabel;
        if (_cursor.isNull(_cursorIndexOfSupportPhoneLabel)) {
          _tmpSupportPhoneLabel = null;
        } else {
          _tmpSupportPhoneLabel = _cursor.getString(_cursorIndexOfSupportPhoneLabel);
        }
        final String _tmpSupportPhone;
        if (_cursor.isNull(_cursorIndexOfSupportPhone)) {
          _tmpSupportPhone = null;
        } else {
          _tmpSupportPhone = _cursor.getString(_cursorIndexOfSupportPhone);
        }
        final String _tmpSupportEmail;
        if (_cursor.isNull(_cursorIndexOfSupportEmail)) {
          _tmpSupportEmail = null;
        } else {
          _tmpSupportEmail = _cursor.getString(_cursorIndexOfSupportEmail);
        }
        final String _tmpSupportEmailLabel;
        if (_cursor.isNull(_cursorIndexOfSupportEmailLabel)) {
          _tmpSupportEmailLabel = null;
        } else {
          _tmpSupportEmailLabel = _cursor.getString(_cursorIndexOfSupportEmailLabel);
        }
        final String _tmpHeaderLabel;
        if (_cursor.isNull(_cursorIndexOfHeaderLabel)) {
          _tmpHeaderLabel = null;
        } else {
          _tmpHeaderLabel = _cursor.getString(_cursorIndexOfHeaderLabel);
        }
        final String _tmpSubHeaderLabel;
        if (_cursor.isNull(_cursorIndexOfSubHeaderLabel)) {
          _tmpSubHeaderLabel = null;
        } else {
          _tmpSubHeaderLabel = _cursor.getString(_cursorIndexOfSubHeaderLabel);
        }
        final String _tmpVaLogo;
        if (_cursor.isNull(_cursorIndexOfVaLogo)) {
          _tmpVaLogo = null;
        } else {
          _tmpVaLogo = _cursor.getString(_cursorIndexOfVaLogo);
        }
        // The arguments follow the BrandingSettings column order, singleton first and vaLogo last.
        // Nine of them are strings, so reordering them would put values in the wrong properties
        // with no error.
        _result = new BrandingSettings(_tmpSingleton, _tmpSupportHoursLabel, _tmpSupportHours, _tmpSupportPhoneLabel, _tmpSupportPhone, _tmpSupportEmail, _tmpSupportEmailLabel, _tmpHeaderLabel, _tmpSubHeaderLabel, _tmpVaLogo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to its pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO uses no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
