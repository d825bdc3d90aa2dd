package app.di2;

/**
 * Holds no state, so one shared instance serves every caller.
 */
public final class EventBusFactory implements tt.e<gu.b> {
  @Override
  public gu.b get() {
    return provideProxy();
  }

  public static EventBusFactory getInstance() {
      return InstanceHolder.INSTANCE;
  }

  public static gu.b provideProxy() {
    return tt.j.f(ActivityProvidersModule.provideHelper());
  }

  /**
   * The holder class defers creation until getInstance first runs, and JVM class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
      private static final EventBusFactory INSTANCE = new EventBusFactory();
  }
}
