/*
 * Supplies a ChartAccessibilityRepo by passing a ServiceComponent, fetched from its provider, to
 * the module's getChartAccessibilityRepo.
 */
package app.di2;

import app.servicenow.ServiceComponent;
import com.zennetec.sdk.properties.ChartAccessibilityRepo;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PropertiesFactory2 implements Factory<ChartAccessibilityRepo> {
  private final AppModule module;

  private final Provider<ServiceComponent> serviceComponentProvider;

  public PropertiesFactory2(AppModule module, Provider<ServiceComponent> serviceComponentProvider) {
    this.module = module;
    this.serviceComponentProvider = serviceComponentProvider;
  }

  public static PropertiesFactory2 create(AppModule module,
      Provider<ServiceComponent> serviceComponentProvider) {
    return new PropertiesFactory2(module, serviceComponentProvider);
  }

  public static ChartAccessibilityRepo proxyProvide(AppModule instance, ServiceComponent serviceComponent) {
    // Returns the module's value unchecked; a null repository reaches the caller rather than
    // raising NullPointerException.
    return instance.getChartAccessibilityRepo(serviceComponent);
  }

  @Override
  public ChartAccessibilityRepo get() {
    // The ServiceComponent is looked up on each call, so no instance is held between calls.
    return proxyProvide(module, serviceComponentProvider.get());
  }
}
