/*
 * Dagger factory that returns a new SystemClock2 from every get call; its single instance is held
 * by a lazily loaded holder class.
 */
package app.clock;

import dagger.internal.Factory;

public final class ObjectProvider implements Factory<SystemClock2> {
  public static ObjectProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static SystemClock2 create() {
    return new SystemClock2();
  }

  @Override
  public SystemClock2 get() {
    return create();
  }

  private static final class Holder {
    private static final ObjectProvider INSTANCE = new ObjectProvider();
  }
}
