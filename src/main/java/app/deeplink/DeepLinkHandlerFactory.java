/*
 * Builds the DeepLinkResolver used by the deep link screens out of eleven dependencies. Three of
 * them are the types that sibling factories in this package build: UniversalLinkResolver
 * (DeepLinkDependenciesFactory), DeepLinkParamsParser (GsonConsumerFactory) and
 * ActionButtonLauncher (ConfigFactory). The constructor and create only store providers. Each
 * get() resolves ten of them and builds a new resolver, and nothing is cached between calls.
 */
package app.deeplink;

import android.content.Context;

import app.attachment.VelvirexWebViewDestinationFactory;
import app.servicenow.RestClient;

import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.InstanceIdValidator;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;
/**
 * Field names do not follow the types: configProvider holds RestClient, sessionProvider holds
 * ActionButtonLauncher, and loggerProvider holds VelvirexWebViewDestinationFactory. When editing,
 * keep the constructor, create, newInstance and get in the same eleven-argument order.
 */
public final class DeepLinkHandlerFactory implements Factory<DeepLinkResolver> {
  /**
   * All eleven providers are final, are assigned once in the constructor and are read exactly once
   * per get() call.
   */
  private final Provider<Context> contextProvider;
  private final Provider<RestClient> configProvider;
  /**
   * Yields the same DeepLinkParamsParser type that GsonConsumerFactory constructs.
   */
  private final Provider<DeepLinkParamsParser> routerProvider;
  /**
   * Yields the UniversalLinkResolver that DeepLinkDependenciesFactory constructs, so a get() here
   * depends on that object's seven dependencies as well.
   */
  private final Provider<UniversalLinkResolver> dependenciesProvider;
  private final Provider<ServerPropertiesPreferences> propertiesProvider;
  private final Provider<InstanceIdValidator> utilsProvider;
  private final Provider<LinkManager> intentProvider;
  private final Provider<DocumentRepository> repositoryProvider;
  private final Provider<ActionButtonLauncher> sessionProvider;
  private final Provider<AnalyticsEventTracker> analyticsProvider;
  private final Provider<VelvirexWebViewDestinationFactory> loggerProvider;
  
  /**
   * Parameters line up one to one with the fields, so the constructor order equals the field
   * order. A null provider is stored without a check and fails only when get() calls it, unless it
   * is propertiesProvider, which is forwarded without being called.
   */
  public DeepLinkHandlerFactory(Provider<Context> contextProvider,
      Provider<RestClient> configProvider, Provider<DeepLinkParamsParser> routerProvider,
      Provider<UniversalLinkResolver> dependenciesProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<InstanceIdValidator> utilsProvider, Provider<LinkManager> intentProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ActionButtonLauncher> sessionProvider,
      Provider<AnalyticsEventTracker> analyticsProvider,
      Provider<VelvirexWebViewDestinationFactory> loggerProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.routerProvider = routerProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.propertiesProvider = propertiesProvider;
    this.utilsProvider = utilsProvider;
    this.intentProvider = intentProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
  }
  
  /**
   * Static counterpart of the constructor with the same eleven parameters in the same order.
   */
  public static DeepLinkHandlerFactory create(Provider<Context> contextProvider,
      Provider<RestClient> configProvider, Provider<DeepLinkParamsParser> routerProvider,
      Provider<UniversalLinkResolver> dependenciesProvider,
      Provider<ServerPropertiesPreferences> propertiesProvider,
      Provider<InstanceIdValidator> utilsProvider, Provider<LinkManager> intentProvider,
      Provider<DocumentRepository> repositoryProvider,
      Provider<ActionButtonLauncher> sessionProvider,
      Provider<AnalyticsEventTracker> analyticsProvider,
      Provider<VelvirexWebViewDestinationFactory> loggerProvider) {
    return new DeepLinkHandlerFactory(contextProvider, configProvider, routerProvider,
        dependenciesProvider, propertiesProvider, utilsProvider, intentProvider, repositoryProvider,
        sessionProvider, analyticsProvider, loggerProvider);
  }
  
  /**
   * The fifth parameter stays an Provider<ServerPropertiesPreferences>, while the other ten arrive as
   * resolved values. The argument order matches the DeepLinkResolver constructor call.
   */
  public static DeepLinkResolver newInstance(Context context,
      RestClient restClient, DeepLinkParamsParser router,
      UniversalLinkResolver dependencies, Provider<ServerPropertiesPreferences> propertiesProvider,
      InstanceIdValidator utils, LinkManager intent,
      DocumentRepository repository, ActionButtonLauncher session,
      AnalyticsEventTracker analytics, VelvirexWebViewDestinationFactory workManager) {
    // Parameter names do not describe the values: session carries the ActionButtonLauncher, and
    // the last parameter, workManager, carries whatever loggerProvider yields.
    return new DeepLinkResolver(context, restClient, router, dependencies, propertiesProvider, utils,
        intent, repository, session, analytics, workManager);
  }
  
  /**
   * Providers are called in parameter order. If one throws, the providers before it have already
   * been called, no DeepLinkResolver is built and the exception propagates to the caller.
   */
  public DeepLinkResolver get() {
    // the properties are handed over as a provider, not resolved here
    return newInstance(contextProvider.get(),
        configProvider.get(), routerProvider.get(),
        dependenciesProvider.get(), propertiesProvider,
        utilsProvider.get(), intentProvider.get(),
        repositoryProvider.get(), sessionProvider.get(),
        analyticsProvider.get(), loggerProvider.get());
  }
}
