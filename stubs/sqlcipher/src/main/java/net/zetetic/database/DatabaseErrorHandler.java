/*
 * Stand-in for SQLCipher for Android (net.zetetic:sqlcipher-android). Its engine is a native
 * Android library that can't be loaded on the JVM under Robolectric, so this stand-in hands the
 * databases on to the framework's SQLite, unencrypted: only the members that this tree calls,
 * written from those callers.
 */
package net.zetetic.database;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/** Told when the framework reports a database as corrupt. */
public interface DatabaseErrorHandler {
  void onCorruption(SQLiteDatabase dbObj);
}
