/*
 * Dagger factory for AuthMetaData. get asks the Context provider for a Context and hands it to
 * provide, which builds a fresh instance, so every call reads the manifest meta-data again and can
 * throw the same missing-key errors.
 */
package app.servicenow;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthMetaDataProvider implements Factory<AuthMetaData> {
  private final Provider<Context> contextProvider;

  public AuthMetaDataProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static AuthMetaDataProvider create(Provider<Context> contextProvider) {
    return new AuthMetaDataProvider(contextProvider);
  }

  public static AuthMetaData provide(Context context) {
    return new AuthMetaData(context);
  }

  @Override
  public AuthMetaData get() {
    return provide(contextProvider.get());
  }
}
