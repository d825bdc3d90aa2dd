/*
 * Supplies SqlCipherLoader instances through Dagger: each get() reads a Context from the injected
 * provider and hands it to newInstance, which builds a new loader.
 */
package app.storage;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SqlCipherLoaderFactory implements Factory<SqlCipherLoader> {
  private final Provider<Context> contextProvider;

  public SqlCipherLoaderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SqlCipherLoader get() {
    // The context is read from the provider on each call, not once in the constructor.
    return newInstance(contextProvider.get());
  }

  public static SqlCipherLoaderFactory create(Provider<Context> contextProvider) {
    return new SqlCipherLoaderFactory(contextProvider);
  }

  public static SqlCipherLoader newInstance(Context context) {
    return new SqlCipherLoader(context);
  }
}
