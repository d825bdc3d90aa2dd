/*
 * Stand-in for SQLCipher for Android (see net.zetetic.database.DatabaseErrorHandler): the
 * framework's cursor over a query's rows.
 */
package net.zetetic.database.sqlcipher;

public class SQLiteCursor extends android.database.sqlite.SQLiteCursor {
  public SQLiteCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
    super(driver.driver, editTable, query.query);
  }
}
