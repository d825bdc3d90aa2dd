/*
 * Dagger factory that hands out the cursor-wrapper factory built by DatabaseModule; get and the
 * static provide method both call the module on every use and throw at once if it returns null.
 */
package app.storage;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class JsonCursorProviderFactory implements Factory<JsonCursorFactory> {
  private final DatabaseModule module;

  public JsonCursorProviderFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public JsonCursorFactory get() {
    return provideCursorWrapperFactory(module);
  }

  public static JsonCursorProviderFactory create(DatabaseModule module) {
    return new JsonCursorProviderFactory(module);
  }

  public static JsonCursorFactory provideCursorWrapperFactory(DatabaseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCursorWrapperFactory());
  }
}
