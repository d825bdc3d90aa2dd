/*
 * Dagger factory for ChartStrings that calls AppModule.provideChartStrings with the Resources,
 * which it resolves from its provider on every get(). create only mirrors the constructor.
 */
package app.di2;

import android.content.res.Resources;
import app.chart2.ChartStrings;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesProviderFactory implements Factory<ChartStrings> {
  private final AppModule component;

  private final Provider<Resources> resourcesProvider;

  public ResourcesProviderFactory(AppModule component, Provider<Resources> resourcesProvider) {
    this.component = component;
    this.resourcesProvider = resourcesProvider;
  }

  public static ResourcesProviderFactory create(AppModule component,
      Provider<Resources> resourcesProvider) {
    return new ResourcesProviderFactory(component, resourcesProvider);
  }

  public static ChartStrings provideResourceWrapper(AppModule instance, Resources resources) {
    // checkNotNull throws NullPointerException if the module returns no ChartStrings.
    return Preconditions.checkNotNull(instance.provideChartStrings(resources));
  }

  @Override
  public ChartStrings get() {
    return provideResourceWrapper(component, resourcesProvider.get());
  }
}
