package api.mobile;

import app.servicenow.DurationTracker;

/**
 * Each get() builds a new TransactionTimingInterceptor with the DurationTracker the provider
 * returns at that call.
 */
public final class JobFactory implements tt.e<TransactionTimingInterceptor> {
  private final gv.a<DurationTracker> trackerProvider;

  public JobFactory(gv.a<DurationTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static JobFactory create(gv.a<DurationTracker> trackerProvider) {
    return new JobFactory(trackerProvider);
  }

  public static TransactionTimingInterceptor newInstance(DurationTracker tracker) {
    return new TransactionTimingInterceptor(tracker);
  }

  @Override
  public TransactionTimingInterceptor get() {
    return newInstance(trackerProvider.get());
  }
}
