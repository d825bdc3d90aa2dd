/*
 * A Dagger Factory that builds a LocaleHelper from a Context provider.
 */
package com.zennetec.sdk.analytics;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocaleHelper_Factory implements Factory<LocaleHelper> {
  private final Provider<Context> contextProvider;

  public LocaleHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleHelper get() {
    // Each call asks the provider for a Context and returns a new LocaleHelper, with no caching.
    return newInstance(contextProvider.get());
  }

  public static LocaleHelper_Factory create(Provider<Context> contextProvider) {
    return new LocaleHelper_Factory(contextProvider);
  }

  public static LocaleHelper newInstance(Context context) {
    return new LocaleHelper(context);
  }
}
