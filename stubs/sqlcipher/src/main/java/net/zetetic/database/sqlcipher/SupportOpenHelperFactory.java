/*
 * Stand-in for SQLCipher for Android (see net.zetetic.database.DatabaseErrorHandler): Room's
 * open helpers, handed on to androidx.sqlite's framework helpers. The files are plain SQLite and
 * the hook goes unused; the password keys the engine's value functions (ValueFunctions.kt).
 */
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
  private final byte[] password;

  public SupportOpenHelperFactory(byte[] password, SQLiteDatabaseHook hook, boolean enableWriteAheadLogging) {
    this.password = password;
  }

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
    return new KeyedOpenHelper(new FrameworkSQLiteOpenHelperFactory().create(configuration), password);
  }
}
