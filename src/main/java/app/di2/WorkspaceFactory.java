/*
 * get takes the ServiceNowManager from the session provider and passes it to the module's
 * provideAccessibilityStateSource, returning the result unchanged.
 */
package app.di2;

import app.accessstate.data.AccessStateRepository;
import app.servicenow.ServiceNowManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies an AccessStateRepository from the ServiceNowManager.
 */
public final class WorkspaceFactory implements Factory<AccessStateRepository> {
  private final AppModule module;

  private final Provider<ServiceNowManager> sessionProvider;

  /**
   * Only the module and provider are stored, so no manager is fetched until the first get.
   */
  public WorkspaceFactory(AppModule module, Provider<ServiceNowManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  public static WorkspaceFactory create(AppModule module,
      Provider<ServiceNowManager> sessionProvider) {
    return new WorkspaceFactory(module, sessionProvider);
  }

  public static AccessStateRepository proxyProvide(AppModule instance,
      ServiceNowManager servicenowManager) {
    // Without a null check, a null repository from the module reaches the caller rather than
    // raising NullPointerException.
    return instance.provideAccessibilityStateSource(servicenowManager);
  }

  @Override
  public AccessStateRepository get() {
    return proxyProvide(module, sessionProvider.get());
  }
}
