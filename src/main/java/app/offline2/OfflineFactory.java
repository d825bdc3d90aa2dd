/*
 * Dagger factory that builds an OfflineStore from an OutboxScheduler and a
 * DataVisualizationViewModel. get() resolves both providers and constructs a new store on each
 * call, and newInstance does the same from values already in hand, passing the scheduler first and
 * the view model second.
 */
package app.offline2;

import com.zennetec.sdk.offline.OfflineStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineFactory implements Factory<OfflineStore> {
  private final Provider<OutboxScheduler> sessionProvider;

  private final Provider<DataVisualizationViewModel> storeProvider;

  public OfflineFactory(Provider<OutboxScheduler> sessionProvider,
      Provider<DataVisualizationViewModel> storeProvider) {
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public OfflineStore get() {
    return newInstance(sessionProvider.get(), storeProvider.get());
  }

  public static OfflineFactory create(Provider<OutboxScheduler> sessionProvider,
      Provider<DataVisualizationViewModel> storeProvider) {
    return new OfflineFactory(sessionProvider, storeProvider);
  }

  public static OfflineStore newInstance(OutboxScheduler sessionProvider,
      DataVisualizationViewModel storeProvider) {
    return new OfflineStore(sessionProvider, storeProvider);
  }
}
