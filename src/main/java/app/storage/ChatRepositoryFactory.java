/*
 * Constructs a JsonDatabase from a SqlDatabase and a JsonCursorFactory, resolving both providers
 * on each get().
 */
package app.storage;

import com.zennetec.storage.SqlDatabase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChatRepositoryFactory implements Factory<JsonDatabase> {
  private final Provider<SqlDatabase> databaseProvider;

  private final Provider<JsonCursorFactory> cursorFactoryProvider;

  public ChatRepositoryFactory(Provider<SqlDatabase> databaseProvider,
      Provider<JsonCursorFactory> cursorFactoryProvider) {
    this.databaseProvider = databaseProvider;
    this.cursorFactoryProvider = cursorFactoryProvider;
  }

  public static ChatRepositoryFactory create(Provider<SqlDatabase> databaseProvider,
      Provider<JsonCursorFactory> cursorFactoryProvider) {
    return new ChatRepositoryFactory(databaseProvider, cursorFactoryProvider);
  }

  public static JsonDatabase newInstance(SqlDatabase database,
      JsonCursorFactory cursorFactory) {
    return new JsonDatabase(database, cursorFactory);
  }

  @Override
  public JsonDatabase get() {
    // Each get() builds a new JsonDatabase. In the storage component this factory sits behind
    // DoubleCheck while the SqlDatabase provider does not, so the single cached JsonDatabase holds
    // the SqlDatabase created on that first call.
    return newInstance(databaseProvider.get(), cursorFactoryProvider.get());
  }
}
