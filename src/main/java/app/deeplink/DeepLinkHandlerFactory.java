package app.deeplink;

import android.content.Context;

import app.attachment.VelvirexDestinationScreenFactory;
import app.servicenow.RestClient;

import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.utils.InstanceIdValidator;
import com.zennetec.mobilesky.utils.LinkManager;
import com.zennetec.sdk.analytics.AnalyticsEventTracker;
import com.zennetec.sdk.properties.ServerPropertiesPreferences;

import gv.a;

/**
 * Field names do not follow the types: configProvider holds RestClient, sessionProvider holds
 * ActionButtonLauncher, and loggerProvider holds VelvirexDestinationScreenFactory. When editing,
 * keep the constructor, create, newInstance and get in the same eleven-argument order.
 */
public final class DeepLinkHandlerFactory implements tt.e<DeepLinkResolver> {
  private final a<Context> contextProvider;
  private final a<RestClient> configProvider;
  private final a<DeepLinkParamsParser> routerProvider;
  private final a<UniversalLinkResolver> dependenciesProvider;
  private final a<ServerPropertiesPreferences> propertiesProvider;
  private final a<InstanceIdValidator> utilsProvider;
  private final a<LinkManager> intentProvider;
  private final a<DocumentRepository> repositoryProvider;
  private final a<ActionButtonLauncher> sessionProvider;
  private final a<AnalyticsEventTracker> analyticsProvider;
  private final a<VelvirexDestinationScreenFactory> loggerProvider;
  
  public DeepLinkHandlerFactory(a<Context> contextProvider,
      a<RestClient> configProvider, a<DeepLinkParamsParser> routerProvider,
      a<UniversalLinkResolver> dependenciesProvider,
      a<ServerPropertiesPreferences> propertiesProvider,
      a<InstanceIdValidator> utilsProvider, a<LinkManager> intentProvider,
      a<DocumentRepository> repositoryProvider,
      a<ActionButtonLauncher> sessionProvider,
      a<AnalyticsEventTracker> analyticsProvider,
      a<VelvirexDestinationScreenFactory> loggerProvider) {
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
  
  public static DeepLinkHandlerFactory create(a<Context> contextProvider,
      a<RestClient> configProvider, a<DeepLinkParamsParser> routerProvider,
      a<UniversalLinkResolver> dependenciesProvider,
      a<ServerPropertiesPreferences> propertiesProvider,
      a<InstanceIdValidator> utilsProvider, a<LinkManager> intentProvider,
      a<DocumentRepository> repositoryProvider,
      a<ActionButtonLauncher> sessionProvider,
      a<AnalyticsEventTracker> analyticsProvider,
      a<VelvirexDestinationScreenFactory> loggerProvider) {
    return new DeepLinkHandlerFactory(contextProvider, configProvider, routerProvider,
        dependenciesProvider, propertiesProvider, utilsProvider, intentProvider, repositoryProvider,
        sessionProvider, analyticsProvider, loggerProvider);
  }
  
  /**
   * The fifth parameter stays an a<ServerPropertiesPreferences>, while the other ten arrive as
   * resolved values. The argument order matches the DeepLinkResolver constructor call.
   */
  public static DeepLinkResolver newInstance(Context context,
      RestClient restClient, DeepLinkParamsParser router,
      UniversalLinkResolver dependencies, a<ServerPropertiesPreferences> propertiesProvider,
      InstanceIdValidator utils, LinkManager intent,
      DocumentRepository repository, ActionButtonLauncher session,
      AnalyticsEventTracker analytics, VelvirexDestinationScreenFactory workManager) {
    return new DeepLinkResolver(context, restClient, router, dependencies, propertiesProvider, utils,
        intent, repository, session, analytics, workManager);
  }
  
  /**
   * Ten get() calls run on each invocation, so every resolver receives freshly resolved
   * dependencies.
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
