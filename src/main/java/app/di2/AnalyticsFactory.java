package app.di2;

import app.misalio.DocumentRulesProcessor;
import app.instance.InstanceManager;

/**
 * Yields a DocumentRulesProcessor from AppModule.provideDocumentRulesProcessor for the
 * InstanceManager fetched on each get().
 */
public final class AnalyticsFactory implements tt.e<DocumentRulesProcessor> {
  private final AppModule module;

  private final gv.a<InstanceManager> contextProvider;

  public AnalyticsFactory(AppModule module, gv.a<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentRulesProcessor get() {
    return provideAnalytics(module, contextProvider.get());
  }

  public static AnalyticsFactory create(AppModule module,
      gv.a<InstanceManager> contextProvider) {
    return new AnalyticsFactory(module, contextProvider);
  }

  /**
   * Returned as is, without the tt.j.f pass most factories here apply.
   */
  public static DocumentRulesProcessor provideAnalytics(AppModule instance, InstanceManager context) {
    return instance.provideDocumentRulesProcessor(context);
  }
}
