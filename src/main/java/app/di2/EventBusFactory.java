/*
 * Supplies the CompositeDisposable returned by ActivityProvidersModule.provideHelper, with one
 * shared factory instance for all callers.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusFactory implements Factory<io.reactivex.rxjava3.disposables.CompositeDisposable> {
  @Override
  public io.reactivex.rxjava3.disposables.CompositeDisposable get() {
    return provideProxy();
  }

  /**
   * The JVM initializes the holder class only when this first reads it, so INSTANCE is created
   * lazily and once, even with concurrent callers.
   */
  public static EventBusFactory getInstance() {
      return InstanceHolder.INSTANCE;
  }

  public static io.reactivex.rxjava3.disposables.CompositeDisposable provideProxy() {
    return Preconditions.checkNotNullFromProvides(ActivityProvidersModule.provideHelper());
  }

  private static final class InstanceHolder {
      private static final EventBusFactory INSTANCE = new EventBusFactory();
  }
}
