/*
 * Dagger factory that defers all work to get(), so building one resolves nothing and each call
 * asks the module afresh, with nothing cached.
 */
package app.di2;

import app.misalio.DocumentRulesProcessor;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields a DocumentRulesProcessor from AppModule.provideDocumentRulesProcessor for the
 * ServiceNowManager fetched on each get().
 */
public final class AnalyticsFactory implements Factory<DocumentRulesProcessor> {
  private final AppModule module;

  private final Provider<ServiceNowManager> contextProvider;

  public AnalyticsFactory(AppModule module, Provider<ServiceNowManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentRulesProcessor get() {
    // No null check wraps this result, so whatever provideDocumentRulesProcessor returns, null
    // included, reaches the caller.
    return provideAnalytics(module, contextProvider.get());
  }

  public static AnalyticsFactory create(AppModule module,
      Provider<ServiceNowManager> contextProvider) {
    return new AnalyticsFactory(module, contextProvider);
  }

  /**
   * Static entry for callers already holding the dependency; it skips the provider and calls the
   * module directly.
   */
  public static DocumentRulesProcessor provideAnalytics(AppModule instance, ServiceNowManager context) {
    return instance.provideDocumentRulesProcessor(context);
  }
}
