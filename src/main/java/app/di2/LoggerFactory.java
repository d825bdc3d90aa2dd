/*
 * Dagger factory holding the module and a manager provider; only get() resolves the provider, so
 * the manager is not needed when the factory is built.
 */
package app.di2;

import app.servicenow.ServiceNowManager;
import app.metadata.MetadataRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Yields a MetadataRepository from AppModule.provideMetadataRepository for the ServiceNowManager
 * fetched on each get().
 */
public final class LoggerFactory implements Factory<MetadataRepository> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public LoggerFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MetadataRepository get() {
    return provideLogger(module, contextProvider.get());
  }

  public static LoggerFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new LoggerFactory(module, contextProvider);
  }

  public static MetadataRepository provideLogger(AppModule instance, ServiceNowManager context) {
    // The MetadataRepository must be non-null, as checkNotNullFromProvides throws
    // NullPointerException otherwise. The static form serves callers that already hold a manager.
    return Preconditions.checkNotNullFromProvides(instance.provideMetadataRepository(context));
  }
}
