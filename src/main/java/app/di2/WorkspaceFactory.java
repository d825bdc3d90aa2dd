package app.di2;

import app.accessibility4.AccessibilityStateSource;
import app.servicenow.ServiceNowManager;

/**
 * Supplies an AccessibilityStateSource from the ServiceNowManager.
 */
public final class WorkspaceFactory implements tt.e<AccessibilityStateSource> {
  private final AppModule module;

  private final gv.a<ServiceNowManager> sessionProvider;

  public WorkspaceFactory(AppModule module, gv.a<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static WorkspaceFactory create(AppModule module,
      gv.a<ServiceNowManager> sessionProvider) {
    return new WorkspaceFactory(module, sessionProvider);
  }

  public static AccessibilityStateSource proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    // Returned without tt.j.f, unlike most factories in this package.
    return instance.provideAccessibilityStateSource(servicenowManager);
  }

  @Override
  public AccessibilityStateSource get() {
    return proxyProvide(module, sessionProvider.get());
  }
}
