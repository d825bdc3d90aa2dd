package app.di2;

import app.misalio.DocumentRulesProcessor;
import app.instance.InstanceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields a DocumentRulesProcessor from AppModule.provideDocumentRulesProcessor for the
 * InstanceManager fetched on each get().
 */
public final class AnalyticsFactory implements Factory<DocumentRulesProcessor> {
  private final AppModule module;

  private final Provider<InstanceManager> contextProvider;

  public AnalyticsFactory(AppModule module, Provider<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentRulesProcessor get() {
    return provideAnalytics(module, contextProvider.get());
  }

  public static AnalyticsFactory create(AppModule module,
      Provider<InstanceManager> contextProvider) {
    return new AnalyticsFactory(module, contextProvider);
  }

  /**
   * Returned as is, without the tt.j.f pass most factories here apply.
   */
  public static DocumentRulesProcessor provideAnalytics(AppModule instance, InstanceManager context) {
    return instance.provideDocumentRulesProcessor(context);
  }
}
