/*
 * Stand-in for SQLCipher for Android (see net.zetetic.database.DatabaseErrorHandler): the steps
 * run before and after a database is keyed.
 */
package net.zetetic.database.sqlcipher;

public interface SQLiteDatabaseHook {
  void preKey(SQLiteConnection connection);

  void postKey(SQLiteConnection connection);
}
