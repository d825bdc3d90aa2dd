/*
 * Creates a new EnvironmentStatusStore on each get(). The storage component wraps it in
 * DoubleCheck, so only one store exists per component.
 */
package app.storage;

import dagger.internal.Factory;

public final class AnalyticsProcessorFactory implements Factory<EnvironmentStatusStore> {
  public static AnalyticsProcessorFactory getInstance() {
    return Holder.instance;
  }

  public static EnvironmentStatusStore create() {
    return new EnvironmentStatusStore();
  }

  @Override
  public EnvironmentStatusStore get() {
    return create();
  }

  private static final class Holder {
    private static final AnalyticsProcessorFactory instance = new AnalyticsProcessorFactory();
  }
}
