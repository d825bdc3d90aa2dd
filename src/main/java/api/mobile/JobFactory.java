/*
 * Dagger factory for TransactionTimingInterceptor, built around the DurationTracker that the
 * tracker provider returns at get() time.
 */
package api.mobile;

import app.servicenow.DurationTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class JobFactory implements Factory<TransactionTimingInterceptor> {
  private final Provider<DurationTracker> trackerProvider;

  public JobFactory(Provider<DurationTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static JobFactory create(Provider<DurationTracker> trackerProvider) {
    return new JobFactory(trackerProvider);
  }

  public static TransactionTimingInterceptor newInstance(DurationTracker tracker) {
    return new TransactionTimingInterceptor(tracker);
  }

  @Override
  public TransactionTimingInterceptor get() {
    // Nothing is cached here: each call yields a new interceptor, whether or not the tracker is
    // shared.
    return newInstance(trackerProvider.get());
  }
}
