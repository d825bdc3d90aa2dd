package api.mobile;

import app.metadata.MetadataRepository;
import app.servicenow.HttpRecordListener;

/**
 * Each get() builds a new NetworkMetricsInterceptor from the values the providers return at that
 * call, so instances are never shared.
 */
public final class NetworkMetricsInterceptorFactory implements tt.e<NetworkMetricsInterceptor> {
  private final gv.a<HttpRecordListener> listenerProvider;

  private final gv.a<MetadataRepository> repositoryProvider;

  public NetworkMetricsInterceptorFactory(gv.a<HttpRecordListener> listenerProvider,
      gv.a<MetadataRepository> repositoryProvider) {
    this.listenerProvider = listenerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static NetworkMetricsInterceptorFactory create(gv.a<HttpRecordListener> listenerProvider,
      gv.a<MetadataRepository> repositoryProvider) {
    return new NetworkMetricsInterceptorFactory(listenerProvider, repositoryProvider);
  }

  /**
   * For callers that already hold a listener and repository and want to bypass the providers.
   */
  public static NetworkMetricsInterceptor newInstance(HttpRecordListener listener,
      MetadataRepository repository) {
    return new NetworkMetricsInterceptor(listener, repository);
  }

  @Override
  public NetworkMetricsInterceptor get() {
    return newInstance(listenerProvider.get(), repositoryProvider.get());
  }
}
