package app.di2;

import app.instance.InstanceManager;
import app.servicenow.VirtualAgentManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Yields a VirtualAgentManager from AppModule.provideVirtualAgentManager for the InstanceManager
 * fetched on each get().
 */
public final class InterceptorFactory implements Factory<VirtualAgentManager> {
  private final AppModule module;

  private final Provider<InstanceManager> contextProvider;

  public InterceptorFactory(AppModule module, Provider<InstanceManager> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VirtualAgentManager get() {
    return provideInterceptor(module, contextProvider.get());
  }

  public static InterceptorFactory create(AppModule module,
      Provider<InstanceManager> contextProvider) {
    return new InterceptorFactory(module, contextProvider);
  }

  /**
   * Returned as is, without tt.j.f, unlike most factories in this package.
   */
  public static VirtualAgentManager provideInterceptor(AppModule instance,
      InstanceManager context) {
    return instance.provideVirtualAgentManager(context);
  }
}
