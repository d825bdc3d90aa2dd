package app.servicenow;

import android.content.res.Resources;

import api.mobile.ApiVersion;
import api.mobile.GeolocationUploadHelper;
import api.MobileApi;

import app.visualization.EventTracker;
import app.visualization.VisualizationClient;

import app.document.DocumentRepository2;
import app.document.MobileScriptApi;

import app.offline2.OfflineWriteBackBuilder;

import uo.Service;

import app.upload.AttachmentUploader;

import app.accessibility4.CrashReportingLogger;

import attachment.CapabilityChecker;

/**
 * Field names do not follow their types (for example, authProvider holds a CrashReportingLogger).
 * Match dependencies by type and position, not by name.
 */
public final class ClientProvider implements tt.e<RestClient> {
  private final gv.a<MobileApi> sessionProvider;

  private final gv.a<Resources> resourcesProvider;

  private final gv.a<AttachmentUploader> configProvider;

  private final gv.a<Service> serviceProvider;

  private final gv.a<GeolocationUploadHelper> scriptProvider;

  private final gv.a<VisualizationClient> networkProvider;

  private final gv.a<RestClient.DocumentRulesApi> clientConfigProvider;

  private final gv.a<RestClient.DataConverter> clientSettingsProvider;

  private final gv.a<CrashReportingLogger> authProvider;

  private final gv.a<ApiVersion> mediaProvider;

  private final gv.a<MobileScriptApi> userProvider;

  private final gv.a<DocumentRepository2> cacheProvider;

  private final gv.a<ReleaseCodename> settingsProvider;

  private final gv.a<CapabilityChecker> analyticsProvider;

  private final gv.a<OfflineWriteBackBuilder> dispatcherProvider;

  private final gv.a<EventTracker> eventProvider;

  /**
   * The parameter order must stay in step with create, provideClient and the RestClient
   * constructor, because several neighbouring parameters share no type check beyond their generic
   * argument.
   */
  public ClientProvider(gv.a<MobileApi> sessionProvider,
      gv.a<Resources> resourcesProvider, gv.a<AttachmentUploader> configProvider,
      gv.a<Service> serviceProvider, gv.a<GeolocationUploadHelper> scriptProvider,
      gv.a<VisualizationClient> networkProvider,
      gv.a<RestClient.DocumentRulesApi> clientConfigProvider,
      gv.a<RestClient.DataConverter> clientSettingsProvider,
      gv.a<CrashReportingLogger> authProvider, gv.a<ApiVersion> mediaProvider,
      gv.a<MobileScriptApi> userProvider, gv.a<DocumentRepository2> cacheProvider,
      gv.a<ReleaseCodename> settingsProvider, gv.a<CapabilityChecker> analyticsProvider,
      gv.a<OfflineWriteBackBuilder> dispatcherProvider,
      gv.a<EventTracker> eventProvider) {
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
   * Same order as the constructor; reordering here alone would still compile wherever two adjacent
   * types coincide.
   */
  public static ClientProvider create(gv.a<MobileApi> sessionProvider,
      gv.a<Resources> resourcesProvider, gv.a<AttachmentUploader> configProvider,
      gv.a<Service> serviceProvider, gv.a<GeolocationUploadHelper> scriptProvider,
      gv.a<VisualizationClient> networkProvider,
      gv.a<RestClient.DocumentRulesApi> clientConfigProvider,
      gv.a<RestClient.DataConverter> clientSettingsProvider,
      gv.a<CrashReportingLogger> authProvider, gv.a<ApiVersion> mediaProvider,
      gv.a<MobileScriptApi> userProvider, gv.a<DocumentRepository2> cacheProvider,
      gv.a<ReleaseCodename> settingsProvider, gv.a<CapabilityChecker> analyticsProvider,
      gv.a<OfflineWriteBackBuilder> dispatcherProvider,
      gv.a<EventTracker> eventProvider) {
    return new ClientProvider(sessionProvider, resourcesProvider, configProvider, serviceProvider, scriptProvider, networkProvider, clientConfigProvider, clientSettingsProvider, authProvider, mediaProvider, userProvider, cacheProvider, settingsProvider, analyticsProvider, dispatcherProvider, eventProvider);
  }

  /**
   * Each call builds a new RestClient. script and media arrive unresolved, unlike the other
   * arguments.
   */
  public static RestClient provideClient(MobileApi session, Resources resources,
      AttachmentUploader config, Service service, rt.a<GeolocationUploadHelper> script,
      VisualizationClient network, RestClient.DocumentRulesApi clientConfig,
      RestClient.DataConverter clientSettings, CrashReportingLogger auth,
      gv.a<ApiVersion> media, MobileScriptApi user, DocumentRepository2 cache,
      ReleaseCodename releaseCodename, CapabilityChecker anaylitcs,
      OfflineWriteBackBuilder dispatcher, EventTracker eventTracker) {
    return new RestClient(session, resources, config, service, script, network, clientConfig, clientSettings, auth, media, user, cache, releaseCodename, anaylitcs, dispatcher, eventTracker);
  }

  @Override
  public RestClient get() {
    // mediaProvider is passed as is, with no get() called here, and scriptProvider goes through
    // tt.d.a. Every other dependency is resolved before the client is built.
    return provideClient(sessionProvider.get(), resourcesProvider.get(), configProvider.get(), serviceProvider.get(), tt.d.a(scriptProvider), networkProvider.get(), clientConfigProvider.get(), clientSettingsProvider.get(), authProvider.get(), mediaProvider, userProvider.get(), cacheProvider.get(), settingsProvider.get(), analyticsProvider.get(), dispatcherProvider.get(), eventProvider.get());
  }
}
