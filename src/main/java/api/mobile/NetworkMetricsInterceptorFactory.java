/*
 * Dagger factory for NetworkMetricsInterceptor that pairs an HttpRecordListener with a
 * MetadataRepository taken from their providers.
 */
package api.mobile;

import app.metadata.MetadataRepository;
import app.servicenow.HttpRecordListener;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkMetricsInterceptorFactory implements Factory<NetworkMetricsInterceptor> {
  private final Provider<HttpRecordListener> listenerProvider;

  private final Provider<MetadataRepository> repositoryProvider;

  public NetworkMetricsInterceptorFactory(Provider<HttpRecordListener> listenerProvider,
      Provider<MetadataRepository> repositoryProvider) {
    this.listenerProvider = listenerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Wiring step: it stores both providers and resolves neither of them until get().
   */
  public static NetworkMetricsInterceptorFactory create(Provider<HttpRecordListener> listenerProvider,
      Provider<MetadataRepository> repositoryProvider) {
    return new NetworkMetricsInterceptorFactory(listenerProvider, repositoryProvider);
  }

  public static NetworkMetricsInterceptor newInstance(HttpRecordListener listener,
      MetadataRepository repository) {
    return new NetworkMetricsInterceptor(listener, repository);
  }

  @Override
  public NetworkMetricsInterceptor get() {
    // Builds a new interceptor per call; whether the listener or repository is shared depends only
    // on how their providers are scoped.
    return newInstance(listenerProvider.get(), repositoryProvider.get());
  }
}
