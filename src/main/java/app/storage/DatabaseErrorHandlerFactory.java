/*
 * Supplies the SQLCipher database error handler to Dagger by asking DatabaseModule for it. A null
 * from the module fails at once through checkNotNullFromProvides.
 */
package app.storage;

import net.zetetic.database.DatabaseErrorHandler;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class DatabaseErrorHandlerFactory implements Factory<DatabaseErrorHandler> {
  private final DatabaseModule module;

  public DatabaseErrorHandlerFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public DatabaseErrorHandler get() {
    // Nothing is cached, so each get asks the module again.
    return provideErrorHandler(module);
  }

  public static DatabaseErrorHandlerFactory create(DatabaseModule module) {
    return new DatabaseErrorHandlerFactory(module);
  }

  public static DatabaseErrorHandler provideErrorHandler(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandler());
  }
}
