/*
 * Dagger factory that yields a String from the module's provideInstanceString for the manager
 * fetched from its provider on each get().
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StringFactory implements Factory<String> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public StringFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideString(module, contextProvider.get());
  }

  public static StringFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new StringFactory(module, contextProvider);
  }

  public static String provideString(AppModule instance, ServiceNowManager context) {
    // Returned without a null check, so a null string from the module reaches the caller
    // unchanged.
    return instance.provideInstanceString(context);
  }
}
