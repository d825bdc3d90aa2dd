/*
 * Stand-in for SQLCipher for Android (see net.zetetic.database.DatabaseErrorHandler): statements
 * run on an open database. The stand-in has no key step, so its factory makes none of these.
 */
package net.zetetic.database.sqlcipher;

import android.database.DatabaseUtils;
import android.os.CancellationSignal;

public final class SQLiteConnection {
  private final android.database.sqlite.SQLiteDatabase database;

  SQLiteConnection(android.database.sqlite.SQLiteDatabase database) {
    this.database = database;
  }

  public void execute(String sql, Object[] bindArgs, CancellationSignal cancellationSignal) {
    database.execSQL(sql, bindArgs);
  }

  public String executeForString(String sql, Object[] bindArgs, CancellationSignal cancellationSignal) {
    String[] args = new String[bindArgs.length];
    for (int i = 0; i < bindArgs.length; i++) {
      args[i] = String.valueOf(bindArgs[i]);
    }
    return DatabaseUtils.stringForQuery(database, sql, args);
  }
}
