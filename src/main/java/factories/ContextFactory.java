/*
 * Builds an AllowedAppsHelper from a Context resolved on each get(), so every call yields a new
 * helper.
 */
package factories;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for AllowedAppsHelper injection.
 */

public final class ContextFactory implements Factory<AllowedAppsHelper> {

  private final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AllowedAppsHelper get() {
    return provide(contextProvider.get());
  }

  public static ContextFactory create(Provider<Context> contextProvider) {
    return new ContextFactory(contextProvider);
  }

  /**
   * Static path that bypasses the provider: callers pass a Context directly and get a new
   * AllowedAppsHelper.
   */
  public static AllowedAppsHelper provide(Context context) {
    return new AllowedAppsHelper(context);
  }
}
