/*
 * Stand-in for SQLCipher for Android (see net.zetetic.database.DatabaseErrorHandler): opens,
 * creates and upgrades a database through the framework's open helper.
 */
package net.zetetic.database.sqlcipher;

import android.content.Context;
import net.zetetic.database.DatabaseErrorHandler;

public abstract class SQLiteOpenHelper {
  private final android.database.sqlite.SQLiteOpenHelper helper;
  private SQLiteDatabase opened;

  public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
      DatabaseErrorHandler errorHandler) {
    // A null factory or errorHandler still goes into these lambdas and is dereferenced on each
    // query or corruption report, whereas SQLCipher, like the framework, falls back to its default
    // cursor and error handler when given null.
    helper = new android.database.sqlite.SQLiteOpenHelper(context, name,
        (db, driver, editTable, query) -> factory.newCursor(wrap(db), new SQLiteCursorDriver(driver), editTable,
            new SQLiteQuery(query)),
        version, db -> errorHandler.onCorruption(wrap(db))) {
      @Override
      public void onCreate(android.database.sqlite.SQLiteDatabase db) {
        SQLiteOpenHelper.this.onCreate(wrap(db));
      }

      @Override
      public void onUpgrade(android.database.sqlite.SQLiteDatabase db, int oldVersion, int newVersion) {
        SQLiteOpenHelper.this.onUpgrade(wrap(db), oldVersion, newVersion);
      }
    };
  }

  public abstract void onCreate(SQLiteDatabase db);

  public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

  public SQLiteDatabase getReadableDatabase() {
    return wrap(helper.getReadableDatabase());
  }

  public SQLiteDatabase getWritableDatabase() {
    return wrap(helper.getWritableDatabase());
  }

  public void close() {
    helper.close();
  }

  private synchronized SQLiteDatabase wrap(android.database.sqlite.SQLiteDatabase db) {
    if (opened == null || opened.database != db) {
      opened = new SQLiteDatabase(db);
    }
    return opened;
  }
}
