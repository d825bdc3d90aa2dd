package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class EventBusFactory implements Factory<gu.b> {
  @Override
  public gu.b get() {
    return provideProxy();
  }

  public static EventBusFactory getInstance() {
      return InstanceHolder.INSTANCE;
  }

  public static gu.b provideProxy() {
    return Preconditions.checkNotNullFromProvides(ActivityProvidersModule.provideHelper());
  }

  /**
   * The holder class defers creation until getInstance first runs, and JVM class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
      private static final EventBusFactory INSTANCE = new EventBusFactory();
  }
}
