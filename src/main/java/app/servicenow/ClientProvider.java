/*
 * Dagger factory that assembles a RestClient from sixteen dependencies. The constructor and create
 * only store the providers, and nothing is resolved until get. get calls each provider and passes
 * the results to provideClient in its parameter order, so each call yields a new RestClient. Two
 * inputs are handed over unresolved: the GeolocationUploadHelper provider wrapped by
 * DoubleCheck.lazy, and the ApiVersion provider itself. Whether the other dependencies are shared
 * between clients depends on how their providers are scoped, not on this class.
 */
package app.servicenow;

import android.content.res.Resources;

import api.mobile.ApiVersion;
import api.mobile.GeolocationUploadHelper;
import api.MobileApi;

import com.zennetec.sdk.analytics.EventTracker;
import app.visualization.VisualizationClient;

import app.document.DocumentRepository2;
import app.document.MobileScriptApi;

import app.offline2.OfflineWriteBackBuilder;

import uo.Service;

import app.upload.AttachmentUploader;

import app.accessibility4.CrashReportingLogger;

import attachment.CapabilityChecker;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClientProvider implements Factory<RestClient> {
  /**
   * Field names do not follow the types they hold; this one supplies MobileApi. Match each field
   * to its dependency by its type and by its position in the constructor.
   */
  private final Provider<MobileApi> sessionProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AttachmentUploader> configProvider;

  private final Provider<Service> serviceProvider;

  private final Provider<GeolocationUploadHelper> scriptProvider;

  private final Provider<VisualizationClient> networkProvider;

  private final Provider<RestClient.DocumentRulesApi> clientConfigProvider;

  private final Provider<RestClient.DataConverter> clientSettingsProvider;

  private final Provider<CrashReportingLogger> authProvider;

  private final Provider<ApiVersion> mediaProvider;

  private final Provider<MobileScriptApi> userProvider;

  private final Provider<DocumentRepository2> cacheProvider;

  private final Provider<ReleaseCodename> settingsProvider;

  private final Provider<CapabilityChecker> analyticsProvider;

  private final Provider<OfflineWriteBackBuilder> dispatcherProvider;

  private final Provider<EventTracker> eventProvider;

  public ClientProvider(Provider<MobileApi> sessionProvider,
      Provider<Resources> resourcesProvider, Provider<AttachmentUploader> configProvider,
      Provider<Service> serviceProvider, Provider<GeolocationUploadHelper> scriptProvider,
      Provider<VisualizationClient> networkProvider,
      Provider<RestClient.DocumentRulesApi> clientConfigProvider,
      Provider<RestClient.DataConverter> clientSettingsProvider,
      Provider<CrashReportingLogger> authProvider, Provider<ApiVersion> mediaProvider,
      Provider<MobileScriptApi> userProvider, Provider<DocumentRepository2> cacheProvider,
      Provider<ReleaseCodename> settingsProvider, Provider<CapabilityChecker> analyticsProvider,
      Provider<OfflineWriteBackBuilder> dispatcherProvider,
      Provider<EventTracker> eventProvider) {
    // No provider is called here, so building this factory creates none of the dependencies.
    this.sessionProvider = sessionProvider;
    this.resourcesProvider = resourcesProvider;
    this.configProvider = configProvider;
    this.serviceProvider = serviceProvider;
    this.scriptProvider = scriptProvider;
    this.networkProvider = networkProvider;
    this.clientConfigProvider = clientConfigProvider;
    this.clientSettingsProvider = clientSettingsProvider;
    this.authProvider = authProvider;
    this.mediaProvider = mediaProvider;
    this.userProvider = userProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.eventProvider = eventProvider;
  }

  /**
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static ClientProvider create(Provider<MobileApi> sessionProvider,
      Provider<Resources> resourcesProvider, Provider<AttachmentUploader> configProvider,
      Provider<Service> serviceProvider, Provider<GeolocationUploadHelper> scriptProvider,
      Provider<VisualizationClient> networkProvider,
      Provider<RestClient.DocumentRulesApi> clientConfigProvider,
      Provider<RestClient.DataConverter> clientSettingsProvider,
      Provider<CrashReportingLogger> authProvider, Provider<ApiVersion> mediaProvider,
      Provider<MobileScriptApi> userProvider, Provider<DocumentRepository2> cacheProvider,
      Provider<ReleaseCodename> settingsProvider, Provider<CapabilityChecker> analyticsProvider,
      Provider<OfflineWriteBackBuilder> dispatcherProvider,
      Provider<EventTracker> eventProvider) {
    return new ClientProvider(sessionProvider, resourcesProvider, configProvider, serviceProvider, scriptProvider, networkProvider, clientConfigProvider, clientSettingsProvider, authProvider, mediaProvider, userProvider, cacheProvider, settingsProvider, analyticsProvider, dispatcherProvider, eventProvider);
  }

  /**
   * Builds a RestClient from already-resolved values, with two exceptions: script is a Lazy and
   * media is a Provider. RestClient therefore decides when to obtain them, and for media how
   * often. Nothing is checked here, and the arguments go to the constructor unchanged and in the
   * same order.
   */
  public static RestClient provideClient(MobileApi session, Resources resources,
      AttachmentUploader config, Service service, Lazy<GeolocationUploadHelper> script,
      VisualizationClient network, RestClient.DocumentRulesApi clientConfig,
      RestClient.DataConverter clientSettings, CrashReportingLogger auth,
      Provider<ApiVersion> media, MobileScriptApi user, DocumentRepository2 cache,
      ReleaseCodename releaseCodename, CapabilityChecker anaylitcs,
      OfflineWriteBackBuilder dispatcher, EventTracker eventTracker) {
    return new RestClient(session, resources, config, service, script, network, clientConfig, clientSettings, auth, media, user, cache, releaseCodename, anaylitcs, dispatcher, eventTracker);
  }

  @Override
  public RestClient get() {
    // DoubleCheck.lazy wraps the script provider so the GeolocationUploadHelper is created on the
    // first Lazy.get and then cached. A new wrapper is made on each call, so that cache belongs to
    // one RestClient. mediaProvider is passed as is, so each get that RestClient makes on it asks
    // the provider again.
    return provideClient(sessionProvider.get(), resourcesProvider.get(), configProvider.get(), serviceProvider.get(), DoubleCheck.lazy(scriptProvider), networkProvider.get(), clientConfigProvider.get(), clientSettingsProvider.get(), authProvider.get(), mediaProvider, userProvider.get(), cacheProvider.get(), settingsProvider.get(), analyticsProvider.get(), dispatcherProvider.get(), eventProvider.get());
  }
}
