/*
 * Dagger factory whose constructor only records the module and manager provider; get() resolves
 * the provider and calls the module each time, with no caching.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import app.storage.FileVault;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields the FileVault from AppModule.provideFileVault for the ServiceNowManager fetched on each
 * get().
 */
public final class WidgetFactory implements Factory<FileVault> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public WidgetFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileVault get() {
    return provideWidget(module, contextProvider.get());
  }

  public static WidgetFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new WidgetFactory(module, contextProvider);
  }

  public static FileVault provideWidget(AppModule instance, ServiceNowManager context) {
    // The FileVault is null-checked, so a null from provideFileVault throws NullPointerException
    // rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFileVault(context));
  }
}
