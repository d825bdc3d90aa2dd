/*
 * Builds a UniversalLinkResolver from seven dependencies. The constructor and create only store
 * providers, and nothing is resolved until get() runs. get() resolves six providers at call time
 * and forwards the ServerPropertiesPreferences provider unresolved, so when that provider is
 * called is left to the resolver. Nothing is cached, so every get() returns a new resolver.
 */
package app.deeplink;

import android.content.res.Resources;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.attachment.VelvirexWebViewDestinationFactory;
import app.resources2.OfflineModeController;
import app.servicenow.RestClient;

import javax.inject.Provider;
import dagger.internal.Factory;
/**
 * sessionProvider holds an OfflineModeController and loggerProvider holds a
 * VelvirexWebViewDestinationFactory, so go by the types to match arguments, not the names. Keep the
 * seven arguments in the same order across the constructor, create, newInstance and get.
 */
public final class DeepLinkDependenciesFactory implements Factory<UniversalLinkResolver> {
  private final Provider<RestClient> configProvider;
  private final Provider<DocumentRepository> repositoryProvider;
  private final Provider<Resources> resourcesProvider;
  private final Provider<AnalyticsEventTracker> analyticsProvider;
  private final Provider<OfflineModeController> sessionProvider;
  private final Provider<ServerPropertiesPreferences> propertiesProvider;
  private final Provider<VelvirexWebViewDestinationFactory> loggerProvider;
  
  /**
   * Providers are stored without checks. A null provider other than propertiesProvider fails with
   * NullPointerException when get() calls it, while a null propertiesProvider is passed on as it
   * is.
   */
  public DeepLinkDependenciesFactory(Provider<RestClient> configProvider,
      Provider<DocumentRepository> repositoryProvider, Provider<Resources> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsProvider,
      Provider<OfflineModeController> sessionProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<VelvirexWebViewDestinationFactory> loggerProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.propertiesProvider = propertiesProvider;
    this.loggerProvider = loggerProvider;
  }
  
  /**
   * Static counterpart of the constructor, taking the same seven providers in the same order.
   */
  public static DeepLinkDependenciesFactory create(Provider<RestClient> configProvider,
      Provider<DocumentRepository> repositoryProvider, Provider<Resources> resourcesProvider,
      Provider<AnalyticsEventTracker> analyticsProvider,
      Provider<OfflineModeController> sessionProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<VelvirexWebViewDestinationFactory> loggerProvider) {
    return new DeepLinkDependenciesFactory(configProvider, repositoryProvider,
        resourcesProvider, analyticsProvider, sessionProvider, propertiesProvider, loggerProvider);
  }

  /**
   * The sixth argument is passed on as the Provider<ServerPropertiesPreferences> wrapper. The rest arrive
   * as resolved values.
   */
  public static UniversalLinkResolver newInstance(RestClient restClient,
      DocumentRepository repository, Resources resources,
      AnalyticsEventTracker analytics, OfflineModeController offlineGuard,
      Provider<ServerPropertiesPreferences> propertiesProvider, VelvirexWebViewDestinationFactory velvirexDestinationScreenFactory) {
    // Arguments map one to one onto the UniversalLinkResolver constructor's positions, so a
    // signature change there needs matching edits here, in get() and in create.
    return new UniversalLinkResolver(restClient, repository, resources, analytics, offlineGuard, propertiesProvider, velvirexDestinationScreenFactory);
  }
  
  /**
   * Whether two resolvers share a RestClient, a repository or any other dependency depends on what
   * each provider returns, not on this method. If any provider throws, no resolver is built and
   * the exception reaches the caller.
   */
  public UniversalLinkResolver get() {
    // the properties are handed over as a provider, not resolved here
    return newInstance(configProvider.get(), repositoryProvider.get(),
        resourcesProvider.get(), analyticsProvider.get(),
        sessionProvider.get(), propertiesProvider,
        loggerProvider.get());
  }
}
