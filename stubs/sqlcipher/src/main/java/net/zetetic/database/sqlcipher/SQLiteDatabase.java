/*
 * Stand-in for SQLCipher for Android (see net.zetetic.database.DatabaseErrorHandler): a database
 * opened by the framework's SQLite.
 */
package net.zetetic.database.sqlcipher;

import android.database.Cursor;

public final class SQLiteDatabase {
  final android.database.sqlite.SQLiteDatabase database;

  SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
    this.database = database;
  }

  /** Makes the cursor of each query. */
  public interface CursorFactory {
    Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query);
  }

  public Cursor query(String sql) {
    return database.rawQuery(sql, null);
  }

  public void execSQL(String sql) {
    database.execSQL(sql);
  }

  public boolean isDatabaseIntegrityOk() {
    return database.isDatabaseIntegrityOk();
  }

  public boolean isDbLockedByCurrentThread() {
    return database.isDbLockedByCurrentThread();
  }

  public boolean isReadOnly() {
    return database.isReadOnly();
  }
}
