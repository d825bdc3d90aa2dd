package app.offline2;

import com.zennetec.sdk.offline.OfflineStore;

/**
 * Produces a new OfflineStore per get(), resolving the OutboxScheduler and
 * DataVisualizationViewModel providers each time.
 */
public final class OfflineFactory implements tt.e<OfflineStore> {
  private final gv.a<OutboxScheduler> sessionProvider;

  private final gv.a<DataVisualizationViewModel> storeProvider;

  public OfflineFactory(gv.a<OutboxScheduler> sessionProvider,
      gv.a<DataVisualizationViewModel> storeProvider) {
    this.sessionProvider = sessionProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public OfflineStore get() {
    return newInstance(sessionProvider.get(), storeProvider.get());
  }

  public static OfflineFactory create(gv.a<OutboxScheduler> sessionProvider,
      gv.a<DataVisualizationViewModel> storeProvider) {
    return new OfflineFactory(sessionProvider, storeProvider);
  }

  /**
   * Same construction without providers; the arguments are passed positionally.
   */
  public static OfflineStore newInstance(OutboxScheduler sessionProvider,
      DataVisualizationViewModel storeProvider) {
    return new OfflineStore(sessionProvider, storeProvider);
  }
}
