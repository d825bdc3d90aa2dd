/*
 * Hands out one TimedBackgroundObserver per component instance. The DoubleCheck provider builds it
 * lazily: the first getTimedObserver call creates the lifecycle observer, registers it with the
 * process lifecycle and adapts it through TimedObserverProvider. Later calls return the cached
 * result, so the observer is registered only once per component.
 */
package app.lifecycle;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.zennetec.lifecycle.TimedBackgroundLifecycleObserver;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * The generated lifecycle component: one timed background observer for the process, registered
 * with the process lifecycle when it is first asked for.
 */
public final class LifecycleComponent implements ComponentProvider {
  private final TimedObserverProvider timedObserverProvider;

  private Provider<TimedBackgroundObserver> timedObserverProviderProvider;

  private LifecycleComponent() {
    this.timedObserverProvider = new TimedObserverProvider();
    initialize();
  }

  public static ComponentProvider create() {
    return new LifecycleComponent();
  }

  private void initialize() {
    this.timedObserverProviderProvider = DoubleCheck.provider(new Provider<TimedBackgroundObserver>() {
      @Override
      public TimedBackgroundObserver get() {
        TimedBackgroundLifecycleObserver observer = new TimedBackgroundLifecycleObserver();
        // The process lifecycle accepts observers on the main thread, so the first
        // getTimedObserver call must happen there.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        return timedObserverProvider.asObserver(observer);
      }
    });
  }

  @Override
  public TimedBackgroundObserver getTimedObserver() {
    return timedObserverProviderProvider.get();
  }
}
