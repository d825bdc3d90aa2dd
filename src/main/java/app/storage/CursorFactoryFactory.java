/*
 * Supplies the SQLCipher cursor factory to Dagger by asking DatabaseModule for it. A null from the
 * module fails at once through checkNotNullFromProvides rather than reaching the database.
 */
package app.storage;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class CursorFactoryFactory implements Factory<SQLiteDatabase.CursorFactory> {
  private final DatabaseModule module;

  public CursorFactoryFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SQLiteDatabase.CursorFactory get() {
    // Nothing is cached, so each get asks the module again.
    return provideCursorFactory(module);
  }

  public static CursorFactoryFactory create(DatabaseModule module) {
    return new CursorFactoryFactory(module);
  }

  public static SQLiteDatabase.CursorFactory provideCursorFactory(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCursorFactory());
  }
}
