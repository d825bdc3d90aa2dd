/*
 * Supplies DeepLinkViewModel2 instances from nine dependencies, among them the DeepLinkResolver
 * type that DeepLinkHandlerFactory builds and the UniversalLinkResolver that
 * DeepLinkDependenciesFactory builds. Every get() resolves all nine providers in field order and
 * passes the values positionally to the view model's constructor. Several field and parameter
 * names do not match their types, so match arguments by type when editing.
 */
package app.deeplink;

import android.content.res.Resources;

import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.utils.LinkManager;

import app.attachment.VelvirexWebViewDestinationFactory;
import app.accessibility4.HashUtils;
import app.document.model.EnvironmentManager;
import app.document.model.PushNotificationsRepository;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class ViewModelDependencyFactory implements Factory<DeepLinkViewModel2> {
  /**
   * Yields the DeepLinkResolver from the deeplink package imported above, not the
   * app.document.model type.
   */
  private final Provider<DeepLinkResolver> handlerProvider;
  /**
   * Holds a PushNotificationsRepository, despite the settings name.
   */
  private final Provider<PushNotificationsRepository> settingsProvider;
  private final Provider<UniversalLinkResolver> dependenciesProvider;
  private final Provider<LinkManager> utilsProvider;
  /**
   * Holds an EnvironmentManager, despite the feature name.
   */
  private final Provider<EnvironmentManager> featureProvider;
  private final Provider<Resources> resourcesProvider;
  /**
   * intentProvider holds HashUtils and analyticsProvider holds ActionButtonLauncher. The names do
   * not describe the types.
   */
  private final Provider<HashUtils> intentProvider;
  private final Provider<ActionButtonLauncher> analyticsProvider;
  private final Provider<VelvirexWebViewDestinationFactory> loggerProvider;
  
  /**
   * Each parameter maps to one field in the same order. Nulls are not checked and fail only when
   * get() calls that provider.
   */
  public ViewModelDependencyFactory(Provider<DeepLinkResolver> deepLinkHandlerProvider,
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider,
      Provider<UniversalLinkResolver> dependenciesProvider,
      Provider<LinkManager> linkManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Resources> resources,
      Provider<HashUtils> hashUtilsProvider, Provider<ActionButtonLauncher> sessionProvider,
      Provider<VelvirexWebViewDestinationFactory> loggerProvider) {
    this.handlerProvider = deepLinkHandlerProvider;
    this.settingsProvider = pushNotificationsRepositoryProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.utilsProvider = linkManagerProvider;
    this.featureProvider = environmentManagerProvider;
    this.resourcesProvider = resources;
    this.intentProvider = hashUtilsProvider;
    this.analyticsProvider = sessionProvider;
    this.loggerProvider = loggerProvider;
  }
  
  public static ViewModelDependencyFactory create(Provider<DeepLinkResolver> deepLinkHandlerProvider,
      Provider<PushNotificationsRepository> pushNotificationsRepositoryProvider,
      Provider<UniversalLinkResolver> dependenciesProvider,
      Provider<LinkManager> linkManagerProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<Resources> resources,
      Provider<HashUtils> hashUtilsProvider, Provider<ActionButtonLauncher> sessionProvider,
      Provider<VelvirexWebViewDestinationFactory> loggerProvider) {
    return new ViewModelDependencyFactory(deepLinkHandlerProvider, pushNotificationsRepositoryProvider, dependenciesProvider, linkManagerProvider, environmentManagerProvider, resources, hashUtilsProvider, sessionProvider, loggerProvider);
  }

  /**
   * Parameter names repeat the field names, so intent is HashUtils and analytics is
   * ActionButtonLauncher. The order must match the DeepLinkViewModel2 constructor.
   */
  public static DeepLinkViewModel2 newInstance(DeepLinkResolver handler,
      PushNotificationsRepository settings, UniversalLinkResolver dependencies,
      LinkManager utils, EnvironmentManager feature,
      Resources resources, HashUtils intent,
      ActionButtonLauncher analytics, VelvirexWebViewDestinationFactory logger) {
    return new DeepLinkViewModel2(handler, settings, dependencies, utils, feature, resources, intent, analytics, logger);
  }
  
  /**
   * If a provider throws, the ones earlier in the list have already been called and no view model
   * is created. A get() here can be heavy, since the resolver and universal resolver arguments
   * bring their own dependencies.
   */
  public DeepLinkViewModel2 get() {
    return newInstance(handlerProvider.get(),
        settingsProvider.get(), dependenciesProvider.get(),
        utilsProvider.get(), featureProvider.get(),
        resourcesProvider.get(), intentProvider.get(),
        analyticsProvider.get(), loggerProvider.get());
  }
}
