/*
 * Stand-in for SQLCipher for Android (see net.zetetic.database.DatabaseErrorHandler): the
 * framework's cursor driver of a query.
 */
package net.zetetic.database.sqlcipher;

public final class SQLiteCursorDriver {
  final android.database.sqlite.SQLiteCursorDriver driver;

  SQLiteCursorDriver(android.database.sqlite.SQLiteCursorDriver driver) {
    this.driver = driver;
  }
}
