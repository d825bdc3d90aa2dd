/*
 * Stores Android Account objects and a string-to-string user-data map in the AccountEntity table
 * through Room. AccountCodec turns both into text on the way in and back on the way out. Each of
 * the three writes (save, remove, update) runs in its own transaction, which commits only if the
 * statement returns without throwing. Each read runs a one-off query and releases its cursor and
 * statement in finally. Every insert, delete, update and lookup keys rows by the string that
 * serializeAccount produces, so an account finds its row only if that string is the same on every
 * call.
 */
package app.auth3;

import android.accounts.Account;
import android.database.Cursor;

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
import java.util.Map;

public final class AccountDaoImpl implements AccountDao {
  private final RoomDatabase database;

  /**
   * Binds the serialized account to placeholder 1 and the serialized map to placeholder 2. INSERT
   * OR REPLACE replaces a conflicting row instead of failing, so saving the same account twice
   * leaves one row when the account column is constrained as a key.
   */
  private final EntityInsertionAdapter<AccountWithData> insertionAdapter;

  /**
   * The one codec instance shared by every bind and every read in this class.
   */
  private final AccountCodec converters = new AccountCodec();

  /**
   * Compiled once and reused; each acquire below must be paired with a release in finally, or the
   * shared statement stays checked out.
   */
  private final SharedSQLiteStatement deleteStatement;

  private final SharedSQLiteStatement updateStatement;

  public AccountDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<AccountWithData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AccountEntity` (`account`,`userData`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          AccountWithData value) {
        final String _tmp;
        _tmp = converters.serializeAccount(value.getAccount());
        // A null serialized value is bound as SQL NULL rather than passed to bindString.
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.serializeMap(value.getUserData());
        if (_tmp_1 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_1);
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM AccountEntity where account = ?";
        return _query;
      }
    };
    this.updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholder order is userData first, then account, which is why updateUserData binds
        // the map before the account.
        final String _query = "UPDATE AccountEntity SET userData  = ? WHERE account = ?";
        return _query;
      }
    };
  }

  /**
   * An empty list means no converter has to be supplied from outside; AccountCodec is created
   * directly in the field above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Account> getAccounts() {
    final String _sql = "SELECT account FROM AccountEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Pre-sizing to the row count avoids regrowing the list; an empty table yields an empty
      // list, never null.
      final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Account _item;
        final String _tmp;
        // A NULL column is passed on as null, so whatever deserializeAccount returns for null is
        // added to the list.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(0);
        }
        _item = converters.deserializeAccount(_tmp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if deserializeAccount throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveAccountData(final AccountWithData account) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      insertionAdapter.insert(account);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void removeAccount(Account account) {
    database.assertNotSuspendingTransaction();
    // The statement is taken before binding and returned in finally, so a failed serialize or
    // execute still gives it back.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    final String _tmp;
    _tmp = converters.serializeAccount(account);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    database.beginTransaction();
    try {
      // The count of deleted rows is ignored; removing an account with no row is a silent no-op.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public void updateUserData(Account account, Map<String, String> userData) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateStatement.acquire();
    final String _tmp;
    // The map goes to placeholder 1 because the UPDATE names userData before account.
    _tmp = converters.serializeMap(userData);
    if (_tmp == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, _tmp);
    }
    final String _tmp_1;
    _tmp_1 = converters.serializeAccount(account);
    if (_tmp_1 == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, _tmp_1);
    }
    database.beginTransaction();
    try {
      // An account without a row updates zero rows and nothing is inserted; saveAccountData is the
      // path that creates rows.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateStatement.release(_stmt);
    }
  }

  @Override
  public AccountWithData findAccountData(Account account) {
    final String _sql = "SELECT * FROM AccountEntity WHERE account = ?";
    // The 1 reserves one bind slot for the account placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp;
    _tmp = converters.serializeAccount(account);
    if (_tmp == null) {
      // In SQL, account = NULL matches no row, so a null key always ends in the null result below.
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, _tmp);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so columns are looked up by name; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfUserData = CursorUtil.getColumnIndexOrThrow(_cursor, "userData");
      final AccountWithData _result;
      // Only the first matching row is read; with no match the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final Account _tmpAccount;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAccount)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAccount);
        }
        _tmpAccount = converters.deserializeAccount(_tmp_1);
        final Map<String, String> _tmpUserData;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfUserData)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfUserData);
        }
        _tmpUserData = converters.deserializeMap(_tmp_2);
        _result = new AccountWithData(_tmpAccount,_tmpUserData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
