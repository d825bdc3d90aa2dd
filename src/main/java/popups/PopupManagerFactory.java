/*
 * Creates PopupManager instances, each bound to one host activity class. The factory keeps a
 * javax.inject Provider for every input except the host. get pulls a value from each provider at
 * call time and passes them, with the host, to newInstance. newInstance calls the PopupManager
 * constructor in a fixed argument order. create is a static way to build the factory from the same
 * six providers.
 */
package popups;

import android.app.Activity;

import app.environment2.PopupsCache;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;

import io.reactivex.rxjava3.core.Scheduler;
import javax.inject.Provider;

/**
 * Builds a {@link PopupManager} for the host activity class passed to {@link #get}, from the
 * providers of its other inputs (the assisted factory app.navigation2.ActivityNavigator calls it).
 */
public final class PopupManagerFactory {
  /**
   * The main and I/O providers have the same Scheduler type and are told apart only by position:
   * the first constructor argument feeds mainScheduler, the second ioScheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider;

  private final Provider<PopupsCache> popupsCacheProvider;

  private final Provider<LinkManager> linkManagerProvider;

  private final Provider<PopupVisibilityTracker> popupsVisibilityTrackerProvider;

  public PopupManagerFactory(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider,
      Provider<PopupsCache> popupsCacheProvider, Provider<LinkManager> linkManagerProvider,
      Provider<PopupVisibilityTracker> popupsVisibilityTrackerProvider) {
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.popupsCacheProvider = popupsCacheProvider;
    this.linkManagerProvider = linkManagerProvider;
    this.popupsVisibilityTrackerProvider = popupsVisibilityTrackerProvider;
  }

  /**
   * Each call resolves every provider again. Whether two managers share a cache, tracker or link
   * manager therefore depends on how those providers are scoped, not on this factory.
   */
  public PopupManager get(Class<? extends Activity> host) {
    return newInstance(mainSchedulerProvider.get(), ioSchedulerProvider.get(), appseeAnalyticsTrackerProvider.get(), popupsCacheProvider.get(), linkManagerProvider.get(), popupsVisibilityTrackerProvider.get(), host);
  }

  public static PopupManagerFactory create(Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<AnalyticsEventTracker> appseeAnalyticsTrackerProvider,
      Provider<PopupsCache> popupsCacheProvider, Provider<LinkManager> linkManagerProvider,
      Provider<PopupVisibilityTracker> popupsVisibilityTrackerProvider) {
    return new PopupManagerFactory(mainSchedulerProvider, ioSchedulerProvider, appseeAnalyticsTrackerProvider, popupsCacheProvider, linkManagerProvider, popupsVisibilityTrackerProvider);
  }

  /**
   * The argument order must match PopupManager's constructor. The two Scheduler parameters sit
   * side by side, so the compiler cannot catch a swap between them.
   */
  public static PopupManager newInstance(Scheduler mainScheduler, Scheduler ioScheduler,
      AnalyticsEventTracker appseeAnalyticsTracker, PopupsCache popupsCache,
      LinkManager linkManager, PopupVisibilityTracker popupsVisibilityTracker,
      Class<? extends Activity> host) {
    return new PopupManager(mainScheduler, ioScheduler, appseeAnalyticsTracker, popupsCache, linkManager, popupsVisibilityTracker, host);
  }
}
