/*
 * Stand-in for SQLCipher for Android (see net.zetetic.database.DatabaseErrorHandler): the
 * framework's compiled query.
 */
package net.zetetic.database.sqlcipher;

public final class SQLiteQuery {
  final android.database.sqlite.SQLiteQuery query;

  SQLiteQuery(android.database.sqlite.SQLiteQuery query) {
    this.query = query;
  }
}
