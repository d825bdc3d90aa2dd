package app.deeplink;

import android.content.res.Resources;

import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import app.attachment.VelvirexDestinationScreenFactory;
import app.resources2.OfflineModeController;
import app.servicenow.RestClient;

import gv.a;

/**
 * sessionProvider holds an OfflineModeController and loggerProvider holds a
 * VelvirexDestinationScreenFactory, so go by the types to match arguments, not the names. Keep the
 * seven arguments in the same order across the constructor, create, newInstance and get.
 */
public final class DeepLinkDependenciesFactory implements tt.e<UniversalLinkResolver> {
  private final a<RestClient> configProvider;
  private final a<DocumentRepository> repositoryProvider;
  private final a<Resources> resourcesProvider;
  private final a<AnalyticsEventTracker> analyticsProvider;
  private final a<OfflineModeController> sessionProvider;
  private final a<ServerPropertiesPreferences> propertiesProvider;
  private final a<VelvirexDestinationScreenFactory> loggerProvider;
  
  public DeepLinkDependenciesFactory(a<RestClient> configProvider,
      a<DocumentRepository> repositoryProvider, a<Resources> resourcesProvider,
      a<AnalyticsEventTracker> analyticsProvider,
      a<OfflineModeController> sessionProvider,
      a<ServerPropertiesPreferences> propertiesProvider,
      a<VelvirexDestinationScreenFactory> loggerProvider) {
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.propertiesProvider = propertiesProvider;
    this.loggerProvider = loggerProvider;
  }
  
  public static DeepLinkDependenciesFactory create(a<RestClient> configProvider,
      a<DocumentRepository> repositoryProvider, a<Resources> resourcesProvider,
      a<AnalyticsEventTracker> analyticsProvider,
      a<OfflineModeController> sessionProvider,
      a<ServerPropertiesPreferences> propertiesProvider,
      a<VelvirexDestinationScreenFactory> loggerProvider) {
    return new DeepLinkDependenciesFactory(configProvider, repositoryProvider,
        resourcesProvider, analyticsProvider, sessionProvider, propertiesProvider, loggerProvider);
  }

  /**
   * The sixth argument is passed on as the a<ServerPropertiesPreferences> wrapper. The rest arrive
   * as resolved values.
   */
  public static UniversalLinkResolver newInstance(RestClient restClient,
      DocumentRepository repository, Resources resources,
      AnalyticsEventTracker analytics, OfflineModeController offlineGuard,
      a<ServerPropertiesPreferences> propertiesProvider, VelvirexDestinationScreenFactory velvirexDestinationScreenFactory) {
    return new UniversalLinkResolver(restClient, repository, resources, analytics, offlineGuard, propertiesProvider, velvirexDestinationScreenFactory);
  }
  
  public UniversalLinkResolver get() {
    // the properties are handed over as a provider, not resolved here
    return newInstance(configProvider.get(), repositoryProvider.get(),
        resourcesProvider.get(), analyticsProvider.get(),
        sessionProvider.get(), propertiesProvider,
        loggerProvider.get());
  }
}
