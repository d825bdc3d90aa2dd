/*
 * Supplies a ChartLabelFormatter for Dagger by calling the module's createChartLabelFormatter on
 * every request, without caching the result.
 */
package app.di2;

import app.chart.description.ChartLabelFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsFactory2 implements Factory<ChartLabelFormatter> {
  private final AppModule module;

  public AnalyticsFactory2(AppModule module) {
    this.module = module;
  }

  public static AnalyticsFactory2 create(AppModule module) {
    return new AnalyticsFactory2(module);
  }

  /**
   * A null from the module throws NullPointerException here, so callers never receive null through
   * this path.
   */
  public static ChartLabelFormatter proxyProvide(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createChartLabelFormatter());
  }

  @Override
  public ChartLabelFormatter get() {
    return proxyProvide(module);
  }
}
